/*
 * Supplies ViewModelProvider with one of three view models, all built from the same database,
 * application and person, chosen by a mode number fixed at construction. The three-argument
 * constructor always uses mode 1, which yields a StatsViewModel; the four-argument constructor
 * accepts any int. create() throws when the requested class could not hold the model that the mode
 * selects, so one factory instance serves only one kind of model.
 */
package app.person.stats;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import app.dao.SyncDao;
import app.filter.StatsViewModel;
import app.tallanix.TallaNixViewModel;

public final class PersonViewModelFactory implements ViewModelProvider.Factory {
    // Selects which view model create() builds: 0 person, 1 stats, otherwise merge people.
    public final int mode;
    public final SyncDao database;
    public final Application application;
    public final Person person;

    public PersonViewModelFactory(SyncDao database, Application application, Person person) {
        // Mode is fixed at 1 here, so create() can only produce a StatsViewModel.
        this.mode = 1;
        this.application = application;
        this.database = database;
        this.person = person;

        // The checks run after the fields are assigned, and a null database is reported under the
        // name "dataSource".
        Intrinsics.checkNotNullParameter(database, "dataSource");
        Intrinsics.checkNotNullParameter(person, "person");
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Example: a factory built with mode 1 asked for PersonViewModel.class fails the check
        // below and throws IllegalArgumentException.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom also passes for any supertype, so asking for ViewModel.class is
                // accepted here too.
                if (!modelClass.isAssignableFrom(PersonViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new PersonViewModel(application, database, person);
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (!modelClass.isAssignableFrom(StatsViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new StatsViewModel(database, application, person);
            // Any mode other than 0 or 1, such as 2 or -1, lands in this branch.
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (!modelClass.isAssignableFrom(TallaNixViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new TallaNixViewModel(application, database, person);
        }
    }

    /**
     * Both branches below assign the same fields and make the same checks, so mode only affects
     * which branch create() takes.
     */
    public PersonViewModelFactory(Application application, SyncDao database, Person person, int mode) {
        this.mode = mode;
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(person, "person");
            this.application = application;
            this.database = database;
            this.person = person;
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(person, "person");
        this.application = application;
        this.database = database;
        this.person = person;
    }
}
