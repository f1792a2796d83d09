/*
 * Builds the view model that matches the constructor used to create the factory. Each constructor
 * stores the data-access object, the application and one extra argument, and sets kind. create
 * switches on kind, checks that the requested class can accept that one view model, and passes the
 * stored argument cast back to the type the constructor took. A request for any unrelated class
 * throws IllegalArgumentException.
 */
package app.signin;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.profile.AccountUserViewModel;
import app.adapter.PeopleSearchViewModel;
import app.dao.SyncDao;
import app.galbeza.GalbeZaViewModel;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.event.Event;

import zenlaLin.FilterViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import ui.home.event.EventViewModel;

/**
 * Creates one kind of view model, chosen by the constructor that was used.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Constructor mapping: String 0, Context 1, Event 2, LiveData 3, Course 4, UUID 5. Any value
     * other than 0 to 4 goes to the default branch, which builds FilterViewModel.
     */
    public final int kind;

    public final SyncDao database;
    public final Application application;

    /**
     * Stored as Object so one field can serve every kind; kind fixes its real type, and create
     * casts it back.
     */
    public final Object argument;

    /**
     * Kind 1: the Context is passed on to AccountUserViewModel.
     */
    public ViewModelFactory(SyncDao syncdao, Application application, Context context) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(syncdao, "dataSource");
        database = syncdao;
        this.application = application;
        this.argument = context;
    }

    /**
     * Kind 0: the e-mail becomes the starting value of the sign-in form's e-mail field.
     */
    public ViewModelFactory(SyncDao database,
                            Application application,
                            String emailArg) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(emailArg, "email");
        this.database = database;
        this.application = application;
        this.argument = emailArg;
    }

    public ViewModelFactory(SyncDao syncdao, Application application, LiveData livedata) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(syncdao, "dataSource");
        Intrinsics.checkNotNullParameter(livedata, "scores");
        database = syncdao;
        this.application = application;
        this.argument = livedata;
    }

    public ViewModelFactory(SyncDao syncdao, Application application, Course course) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(syncdao, "dataSource");
        Intrinsics.checkNotNullParameter(course, "course");
        database = syncdao;
        this.application = application;
        this.argument = course;
    }

    public ViewModelFactory(SyncDao syncdao, Application application, Event event) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(syncdao, "dataSource");
        Intrinsics.checkNotNullParameter(event, "event");
        database = syncdao;
        this.application = application;
        this.argument = event;
    }

    /**
     * This constructor takes the application before the database, and FilterViewModel also
     * receives them in that order.
     */
    public ViewModelFactory(Application application, SyncDao database, UUID personId) {
        kind = 5;
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(personId, "personId");
        this.application = application;
        this.database = database;
        this.argument = personId;
    }

    @Override
    public ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom accepts the view model class itself or any of its supertypes;
                // for example, asking for ViewModel.class also passes here.
                if (modelClass.isAssignableFrom(SignInViewModel.class)) {
                    return (ViewModel) new SignInViewModel(this.database, this.application, (String) this.argument);
                }
                // Reached when the requested class is unrelated to this factory's kind.
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(AccountUserViewModel.class)) {
                    return (ViewModel) new AccountUserViewModel(this.database, this.application, (Context) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 2:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(EventViewModel.class)) {
                    return (ViewModel) new EventViewModel(this.database, this.application, (Event) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 3:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(PeopleSearchViewModel.class)) {
                    // The LiveData is passed to PeopleSearchViewModel unchanged, not copied.
                    return (ViewModel) new PeopleSearchViewModel(this.database, this.application, (LiveData) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 4:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(GalbeZaViewModel.class)) {
                    return (ViewModel) new GalbeZaViewModel(this.database, this.application, (Course) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            // Kind 5, set only by the UUID constructor, ends up here.
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(FilterViewModel.class)) {
                    return (ViewModel) new FilterViewModel(this.application, this.database, (UUID) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
