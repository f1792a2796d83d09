/*
 * Holds the sign-in form state as LiveData: the e-mail, which starts from the navigation argument,
 * the password, a loading flag, an e-mail for one reset-password request and the login outcome.
 * formValid is a MediatorLiveData with two ValidationObserver sources, one per field, so an edit
 * to either field works out validity again from both current values.
 */
package app.signin;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dao.SyncDao;
import app.sharing.model.EmailValidator;
import app.sharing.model.ShareOutcome;

import com.pellavan.android.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SignInViewModel extends AndroidViewModel {

    public final SyncDao database;

    public final MutableLiveData<String> email;

    public final MutableLiveData<String> password;
    public final AnalyticsTracker connectivity;
    public final MediatorLiveData<Boolean> mediator;

    public final LiveData<Boolean> formValid;

    public final MutableLiveData<String> resetPasswordEmail;

    public final MutableLiveData<Boolean> loading;

    public final MutableLiveData<ShareOutcome> loginResult;

    public final MutableLiveData<Boolean> resetEnabled;

    /**
     * The form is valid when the e-mail is valid and the password has at least 6 characters.
     */
    public final void validateForm(String email, String password) {
        // Example: with a valid address, "abc12" has length 5 and gives false, while "abc123"
        // gives true. A null password counts as length 0, so the form stays invalid until a
        // password is typed.
        this.mediator.setValue(EmailValidator.Companion.isValidEmail(email) &&
                (password != null ? password.length() : 0) >= 6);
    }

    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return application;
    }

    public SignInViewModel(SyncDao database, Application application, String emailArg) {
        super(application);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(emailArg, "emailArg");
        this.database = database;
        this.email = new MutableLiveData<>(emailArg);
        this.password = new MutableLiveData<>();
        this.connectivity = new AnalyticsTracker(this.getContext());
        this.mediator = new MediatorLiveData<>();
        // formValid is the same object as mediator, exposed as read-only LiveData; the casts when
        // the sources are added depend on that.
        this.formValid = this.mediator;
        this.loginResult = new MutableLiveData<>();
        // Starts at false instead of null, so observers get a definite value at once.
        this.loading = new MutableLiveData<>(false);
        this.resetPasswordEmail = new MutableLiveData<>();
        this.resetEnabled = new MutableLiveData<>();
        ((MediatorLiveData) this.formValid).addSource(this.email, new ValidationObserver(this, 0));
        ((MediatorLiveData) this.formValid).addSource(this.password, new ValidationObserver(this, 1));
    }
}
