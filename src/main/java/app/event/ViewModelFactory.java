/*
 * Builds one of three view models when ViewModelProvider calls create(), passing on the data
 * source, the application and the per-screen objects captured at construction. create() checks the
 * requested class against kind before building anything, and returns the view model or throws for
 * an unmatched class.
 */
package app.event;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dao.SyncDao;
import app.people.newperson.NewPersonViewModel;
import app.sheet.SheetViewModel;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * One factory for three view models. The constructor used fixes kind, and create() casts primary and
 * extra back to that view model's argument types.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SyncDao dataSource;
    // 0: NewEventViewModel, 1: SheetViewModel, otherwise NewPersonViewModel
    public final int kind;
    /**
     * Holds the Sheet for kind 1, or a Context for kinds 0 and 2.
     */
    public final Object extra;
    /**
     * Holds the Event for kinds 0 and 1, or the Person for kind 2.
     */
    public final Object primary;

    /**
     * Only this constructor rejects a null event or sheet. The other two accept a null event or
     * person and check only dataSource, and no constructor checks application.
     */
    public ViewModelFactory(SyncDao dataSource, Application application, Event event, Sheet sheet) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        this.dataSource = dataSource;
        this.application = application;
        this.primary = event;
        this.extra = sheet;
    }

    public ViewModelFactory(Event mEvent, SyncDao dataSource, Application application, Context context) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.primary = mEvent;
        this.dataSource = dataSource;
        this.application = application;
        this.extra = context;
    }

    public ViewModelFactory(SyncDao dataSource, Application application, Context context, Person mPerson) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        this.application = application;
        this.extra = context;
        this.primary = mPerson;
    }

    @Override
    public ViewModel create(Class modelClass) {
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom accepts the view model class or any supertype of it. So
                // create(ViewModel.class) on a kind-0 factory returns a NewEventViewModel, while
                // an unrelated class throws IllegalArgumentException.
                if (modelClass.isAssignableFrom(NewEventViewModel.class)) {
                    return new NewEventViewModel((Event) primary, dataSource, application, (Context) extra);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(SheetViewModel.class)) {
                    // A kind-1 factory fails in the same way when asked for any class that
                    // SheetViewModel cannot be assigned to.
                    return new SheetViewModel(dataSource, application, (Event) primary, (Sheet)extra);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(NewPersonViewModel.class)) {
                    return new NewPersonViewModel(dataSource, application, (Context) extra, (Person) primary);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }


    }
}
