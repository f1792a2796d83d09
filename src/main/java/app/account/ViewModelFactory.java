/*
 * Creates one of eight ViewModel types, picked by the integer fixed at construction rather than by
 * the requested class. Each branch first checks the requested class against its type and throws
 * IllegalArgumentException on a mismatch. It then builds the ViewModel from the stored SyncDao and
 * Application.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.chooseevent.ActionViewModel;
import app.dao.SyncDao;
import app.newround.NewRoundCourseViewModel;
import app.scoreboard.ScoreViewModel;
import app.sharing.enter_code.EnterCodeViewModel;
import com.pellavan.android.ui.home.HomeViewModel;

import people.PeopleViewModel;
import signup2.SignUpViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SyncDao dataSource;
    // Selects which ViewModel this factory creates.
    public final int dataSourceType;

    public ViewModelFactory(SyncDao dataSource, Application application, int dataSourceType) {
        this.dataSourceType = dataSourceType;
        this.dataSource = dataSource;
        this.application = application;
    }

    /**
     * Sets the same three fields as the first constructor with the first two parameters swapped,
     * so either argument order builds an identical factory.
     */
    public ViewModelFactory(Application application, SyncDao dataSource, int dataSourceType) {
        this.dataSourceType = dataSourceType;
        this.application = application;
        this.dataSource = dataSource;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.dataSourceType) {
            case 0:
                // isAssignableFrom passes when the requested class is SettingsViewModel or one of
                // its supertypes, so asking for ViewModel.class with type 0 still returns a
                // SettingsViewModel.
                if (!cls.isAssignableFrom(SettingsViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new SettingsViewModel(this.dataSource, this.application);
            case 1:
                if (!cls.isAssignableFrom(SignUpViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new SignUpViewModel(this.dataSource, this.application);
            case 2:
                if (!cls.isAssignableFrom(HomeViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new HomeViewModel(this.dataSource, this.application);
            case 3:
                if (!cls.isAssignableFrom(ActionViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new ActionViewModel(this.dataSource, this.application);
            case 4:
                if (!cls.isAssignableFrom(NewRoundCourseViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new NewRoundCourseViewModel(this.dataSource, this.application);
            case 5:
                if (!cls.isAssignableFrom(ScoreViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                // ScoreViewModel and EnterCodeViewModel take the Application first, unlike the
                // other constructors called here.
                return new ScoreViewModel(this.application, this.dataSource);
            case 6:
                if (!cls.isAssignableFrom(EnterCodeViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new EnterCodeViewModel(this.application, this.dataSource);
            // Any type value outside 0 to 6, negative ones included, reaches this branch and
            // builds a PeopleViewModel.
            default:
                if (!cls.isAssignableFrom(PeopleViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new PeopleViewModel(this.dataSource, this.application);
        }
    }
}
