/*
 * Supplies ViewModel instances to ViewModelProvider and chooses by its type field: 0 yields a
 * CourseViewModel and any other value an OnboardingViewModel. Both are built with the stored
 * Context.
 */
package newround.summary;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import onboarding.OnboardingViewModel;

public final class SummaryViewModelFactory implements ViewModelProvider.Factory {

    // 0 creates a CourseViewModel, any other value an OnboardingViewModel.
    public final int type;
    public final Context context;

    public SummaryViewModelFactory(Context context, int type) {
        this.type = type;
        if (type != 1) {
            this.context = context;
            return;
        }
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        switch (type) {
            case 0:
                // isAssignableFrom accepts the exact class or any supertype of it; a request for
                // an unrelated class throws IllegalArgumentException.
                if (cls.isAssignableFrom(CourseViewModel.class)) {
                    return (T) new CourseViewModel(this.context);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // The same check applies here, so type 1 asking for CourseViewModel fails.
                if (cls.isAssignableFrom(OnboardingViewModel.class)) {
                    return (T) new OnboardingViewModel(this.context);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
