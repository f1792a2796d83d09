/*
 * Holds the state of the new-round course screen: the list of all courses, read through a
 * CourseRepository over the given SyncDao, and the event LiveData that NewRoundCourseObserver acts
 * on and then clears back to null. onCourseSelected raises the navigate-up event unless one is
 * still pending.
 */
package app.newround;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.AuthLiveData;
import app.dao.SyncDao;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.course.CourseRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import newround.summary.CourseViewModel;

public final class NewRoundCourseViewModel extends AndroidViewModel {
    /**
     * Taken once from the repository at construction; the repository itself is not kept.
     */
    public final LiveData<List<Course>> courses;
    public final MutableLiveData<Course> courseSelectedEvent;
    public final SyncDao database;
    public final MutableLiveData<String> errorEvent;
    public final AuthLiveData lock;
    public final MutableLiveData<Boolean> navigateUpEvent;
    public final MutableLiveData<Boolean> newRoundEvent;
    public final MutableLiveData<CourseViewModel.CourseWrapper> uiStateEvent;

    /**
     * The Application serves as the Context, so the returned context lives as long as the process,
     * not the screen.
     */
    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return application;
    }

    public NewRoundCourseViewModel(SyncDao syncDao, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(syncDao, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = syncDao;
        CourseRepository courseRepository = new CourseRepository(syncDao);
        this.lock = new AuthLiveData();
        this.courses = courseRepository.getAllLiveData();
        this.newRoundEvent = new MutableLiveData<>();
        this.courseSelectedEvent = new MutableLiveData<>();
        this.uiStateEvent = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        this.navigateUpEvent = new MutableLiveData<>();
    }

    /**
     * A course picked from the list (null for a new, blank one) closes the list; the round's
     * course is set by the caller. Only the first choice closes it, so a second call while
     * leaving does not navigate up twice.
     */
    public final void onCourseSelected(Course course) {
        // A pending value blocks another one; the observer resets it to null after navigating up,
        // so a later selection can fire it again.
        if (navigateUpEvent.getValue() == null) {
            navigateUpEvent.setValue(true);
        }
    }
}
