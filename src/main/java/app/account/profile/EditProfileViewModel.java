/*
 * Holds the edit-profile form state: email and name fields prefilled from the user stored in
 * default shared preferences, plus values for saving, a pending error message, a save request and
 * a save result. Observers on the screen read these fields. ProfileUpdateAction and
 * SaveResultCallback write the error, saving and result values.
 */
package app.account.profile;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pellavan.android.data.model.user.User;

import app.billing.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileViewModel extends AndroidViewModel {
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> firstName;
    public final MutableLiveData<String> lastName;
    public final MutableLiveData<Boolean> isSaving;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> saveRequested;
    public final MutableLiveData<Boolean> saveSucceeded;
    public final SharedPreferences preferences;

    public EditProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(application2);
        this.email = new MutableLiveData<String>();

        this.firstName = new MutableLiveData<String>();

        this.lastName = new MutableLiveData<String>();

        // Starts at false, while the other fields start with no value at all.
        this.isSaving = new MutableLiveData<Boolean>(false);
        this.errorMessage = new MutableLiveData<String>();
        this.saveRequested = new MutableLiveData<Boolean>();

        Intrinsics.checkNotNullExpressionValue(this.preferences, "sharedPreferences");
        User user = PreferenceHelper.getUser(this.preferences);
        // With no stored user, the three form fields stay without a value. A stored user's missing
        // email or name becomes an empty string, so a null last name shows an empty last-name
        // field.
        if (user != null) {
            String email1 = user.getEmail();
            this.email.setValue(email1 == null ? "" : email1);
            String firstName1 = user.getFirstName();
            this.firstName.setValue(firstName1 == null ? "" : firstName1);
            String lastName1 = user.getLastName();
            this.lastName.setValue(lastName1 != null ? lastName1 : "");
        }
        this.saveSucceeded = new MutableLiveData<Boolean>();
    }
}
