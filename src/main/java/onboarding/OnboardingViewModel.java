/*
 * Holds onboarding screen state that survives configuration changes: the event streams the
 * observer reacts to, the selected page, and analytics and default-preferences handles built from
 * the given context.
 */
package onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import androidx.preference.PreferenceManager;

import com.pellavan.android.util.AnalyticsTracker;

public final class OnboardingViewModel extends ViewModel {
    public final AnalyticsTracker analyticsTracker;

    /**
     * Optional background work; onCleared cancels it only if it has been set.
     */
    public Job job;
    public int pageIndex;
    public final MutableLiveData<Integer> pageSelected;
    /**
     * The app's default preferences, which the observer uses to record that onboarding should stop
     * being shown.
     */
    public final SharedPreferences sharedPreferences;
    public final MutableLiveData<Boolean> signInEvent;
    public final MutableLiveData<Boolean> signUpEvent;
    public final MutableLiveData<Boolean> upgradeEvent;

    public OnboardingViewModel(final Context context) {
        super();
        this.analyticsTracker = new AnalyticsTracker(context);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each stream starts with no value, so observers receive nothing until a value is set.
        this.upgradeEvent = new MutableLiveData<Boolean>();
        this.signInEvent = new MutableLiveData<Boolean>();
        this.signUpEvent = new MutableLiveData<Boolean>();
        this.pageSelected = new MutableLiveData<Integer>();
    }

    @Override
    public void onCleared() {
        final Job job = this.job;
        if (job != null) {
            // Called when the view model is destroyed, not on a configuration change. A null cause
            // requests a plain cancellation with no specific reason attached.
            job.cancel((CancellationException) null);
        }
    }
}
