/*
 * Holds the state behind the account user screen: three event LiveData objects that the screen's
 * observers react to and reset, plus the sync database, an analytics helper and the default shared
 * preferences, all built from the constructor's arguments.
 */
package app.account.profile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dao.SyncDao;

import com.pellavan.android.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUserViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> deleteAccountEvent;
    public final MutableLiveData<Boolean> editProfileEvent;
    public final MutableLiveData<Boolean> logOutEvent;
    public final SyncDao database;
    public final AnalyticsTracker utilHelper;
    public final SharedPreferences preferences;

    /**
     * Each argument is null-checked first, so a null argument throws NullPointerException before
     * any field is set.
     */
    public AccountUserViewModel(SyncDao database, Application application, Context context) {
        super(application);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = database;

        this.utilHelper = new AnalyticsTracker(context);

        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);

        // Created without an initial value, so observers see nothing until setValue is called.
        this.editProfileEvent = new MutableLiveData<Boolean>();

        this.logOutEvent = new MutableLiveData<Boolean>();

        this.deleteAccountEvent = new MutableLiveData<Boolean>();
    }

}
