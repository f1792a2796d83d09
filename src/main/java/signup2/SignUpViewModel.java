/*
 * Holds the sign-up form state as LiveData and derives formValid from the email and password
 * fields. Two ValidationObservers feed each field change into updateFormValid, which recomputes
 * validity using the current value of the other field. Other collaborators, such as
 * SignUpSuccessListener, read sharedPreferences and write loading and signUpResult directly.
 */
package signup2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dao.SyncDao;

import app.sharing.model.EmailValidator;
import app.sharing.model.ShareOutcome;

import com.pellavan.android.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

public final class SignUpViewModel extends AndroidViewModel {
    public final SyncDao database;
    /**
     * Recomputed whenever email or password changes. As a MediatorLiveData it reacts to those
     * sources only while it has an active observer.
     */
    public final MediatorLiveData<Boolean> formValid;
    /**
     * The text fields start as "" so getValue returns a string before any input arrives.
     */
    public final MutableLiveData<String> email = new MutableLiveData<String>("");
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<Boolean>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>(Boolean.FALSE);
    public final MutableLiveData<String> navigateTo = new MutableLiveData<String>();
    public final MutableLiveData<String> firstName = new MutableLiveData<String>("");
    public final MutableLiveData<String> lastName = new MutableLiveData<String>("");
    public final MutableLiveData<String> password = new MutableLiveData<String>("");
    public final SharedPreferences sharedPreferences;
    public final MutableLiveData<ShareOutcome> signUpResult = new MutableLiveData<ShareOutcome>();
    public final AnalyticsTracker utils;

    public SignUpViewModel(SyncDao database, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = database;
        this.formValid = new MediatorLiveData<Boolean>();
        this.utils = new AnalyticsTracker(this.getContext());
        // Uses the application context, so the preferences do not tie the view model to an
        // activity.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        MediatorLiveData<Boolean> validity = this.formValid;
        // The index tells the observer which field changed: 0 for email, 1 for password.
        validity.addSource(this.email, new ValidationObserver(this, 0));
        validity.addSource(this.password, new ValidationObserver(this, 1));
    }

    public final void updateFormValid(String emailText, String passwordText) {
        // A null password counts as length 0. For example, a valid email with password "12345"
        // gives false, and with "123456" it gives true.
        this.formValid.setValue(EmailValidator.Companion.isValidEmail(emailText) && (passwordText == null ? 0 : passwordText.length()) >= 6);
    }

    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return application;
    }
}
