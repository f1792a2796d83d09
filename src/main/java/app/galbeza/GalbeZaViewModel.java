/*
 * Holds the editable state of one course: its name and shots, seeded from the course being edited,
 * plus one-shot event LiveData values that the screen's observers act on and then reset.
 * buildCourse merges the edits back into a copy of the original whenever a snapshot is needed,
 * such as when station editing is opened.
 */
package app.galbeza;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.billing.SyncManager;
import app.dao.SyncDao;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.course.CourseRepository;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.util.AnalyticsTracker;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class GalbeZaViewModel extends AndroidViewModel {
  /**
   * Never replaced; buildCourse takes the identity, ownership and sharing fields from it and falls
   * back to its name and shots.
   */
  public final Course originalCourse;

  public final AnalyticsTracker utils;

  public final CourseRepository courseRepository;

  public final SyncManager dataSource;

  public final MutableLiveData<String> courseName;

  public final MutableLiveData<List<Shot>> shots;

  public final MutableLiveData<Boolean> courseSaved;

  public final MutableLiveData<Station> stationSelected;

  public final MutableLiveData<Boolean> stationPicked;

  public final MutableLiveData<Course> editedCourse;

  public final MutableLiveData<Boolean> navigateBackAfterSave;

  public final MutableLiveData<Boolean> deleteRequested;

  public final MutableLiveData<Boolean> navigateBackAfterDelete;

  // Copies the original course with the edited name and shots, falling back to the original values
  public final Course buildCourse() {
    UUID id = originalCourse.getId();
    String creatorId = originalCourse.getCreatorId();
    List<String> deleterIds = originalCourse.getDeleterIds();
    Date deletedAt = originalCourse.getDeletedAt();
    List<String> editorIds = originalCourse.getEditorIds();
    String editedName = courseName.getValue();
    String name = editedName == null ? originalCourse.getName() : editedName;
    List<Shot> editedShots = shots.getValue();
    List<Shot> courseShots = editedShots == null ? originalCourse.getShots() : editedShots;
    // Stamped with the current time on each call, so every snapshot carries its own build time.
    Date updatedAt = new Date();
    List<String> viewerIds = originalCourse.getViewerIds();
    return new Course(id, creatorId, deletedAt, deleterIds, editorIds, name,
    courseShots, updatedAt, viewerIds);
  }

  /**
   * Name and shots start from the original course so observers see its values at once; the event
   * LiveData start with no value, so their observers are not called until something is set.
   */
  public GalbeZaViewModel(SyncDao database, Application application, Course
      originalCourse) {
    super(application);
    this.originalCourse = originalCourse;
    Application app = this.getApplication();
    AnalyticsTracker utils = new AnalyticsTracker(app);
    this.utils = utils;
    this.courseRepository = new CourseRepository(database);
    SyncManager.Companion syncManagerCompanion = SyncManager.Companion;
    Application app1 = this.getApplication();
    // The sync manager comes from its companion's getInstance with the application and the
    // database rather than being constructed here.
    this.dataSource = syncManagerCompanion.getInstance(app1, database);
    this.courseName = new MutableLiveData<>(originalCourse.getName());
    this.shots = new MutableLiveData<>(originalCourse.getShots());
    this.courseSaved = new MutableLiveData<>();
    this.stationSelected = new MutableLiveData<>();
    this.stationPicked = new MutableLiveData<>();
    this.editedCourse = new MutableLiveData<>();
    // The three navigation and delete events are reset to null by the screen's observer once
    // handled.
    this.navigateBackAfterSave = new MutableLiveData<>();
    this.deleteRequested = new MutableLiveData<>();
    this.navigateBackAfterDelete = new MutableLiveData<>();
  }
}
