/*
 * Edits the shot list of one station within a course. The constructor keeps only that station's
 * shots, addShots and removeLastShot replace the list in shotsData with a changed copy, and the
 * ShotEditActions methods forward to them. A station holds at most ten shots, and a last shot with
 * a pair type is removed together with the shot before it.
 */
package app.galbeza;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.editstation.ShotEditActions;
import kotlin.collections.CollectionsKt;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.pair_type.PairType;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationEditViewModel extends ViewModel implements
    ShotEditActions {
  public final Course originalCourse;

  public final List<Shot> stationShots;

  public Station station;

  public final MutableLiveData<List<Shot>> shotsData;

  public final MutableLiveData<Course> courseData;

  // Adds one shot for a single or two shots for a pair, unless the station would exceed ten shots
  public final void addShots(PairType pairType) {
    // Works on a mutable copy and sets it back, so the list already stored in shotsData is not
    // changed in place; a null value makes the call a no-op.
    List<Shot> shots = this.shotsData.getValue();
    List<Shot> shotList;
    if (shots == null) {
      shotList = null;
    } else {
      shotList = CollectionsKt.toMutableList(shots);
    }

    if (shotList == null) {
      return;
    }

    int count = 2;
    int added = pairType == null ? 1 : 2;
    // Example: with 9 shots, a pair gives 11 and is refused, while a single gives 10 and is added;
    // nothing is ever added partially.
    if (shotList.size() + added > 10) {
      return;
    }

    if (pairType == null) {
      count = 1;
    }

    for (int i = 0; i < count; i++) {
      // Each new shot is unattempted, belongs to the current station and carries the pair type,
      // which is null for a single.
      shotList.add(new Shot(null, false, pairType, ShotResult.NOT_ATTEMPTED, this.station, null));
    }

    this.shotsData.setValue(shotList);
  }

  @Override
  public void addPair(PairType pairType) {
    Intrinsics.checkNotNullParameter(pairType, "pairType");
    this.addShots(pairType);
  }

  @Override
  public void addSingleShot() {
    this.addShots((PairType)null);
  }


  public StationEditViewModel(Course originalCourse, Station station) {
    super();
    Intrinsics.checkNotNullParameter(originalCourse, "originalCourse");
    Intrinsics.checkNotNullParameter(station, "station");
    this.originalCourse = originalCourse;
    List<Shot> courseShots = originalCourse.getShots();
    ArrayList<Shot> matchingShots = new ArrayList<>();

    for (Shot shot : courseShots) {
      // Shots are matched by reference with ==, and the course's own shot list is left unchanged.
      if (shot.getStation() == station) {
        matchingShots.add(shot);
      }
    }

    this.stationShots = matchingShots;
    this.station = station;
    this.shotsData = new MutableLiveData<>(this.stationShots);
    this.courseData = new MutableLiveData<>();
  }

  // Removes the last shot, or both shots of the last pair
  @Override
  public void removeLastShot() {
    List<Shot> shots = this.shotsData.getValue();
    if (shots != null) {
      Shot lastShot = CollectionsKt.lastOrNull(shots);
      if (lastShot != null) {
        int count = lastShot.getPairType() == null ? 1 : 2;
        this.shotsData.setValue(CollectionsKt.dropLast(shots, count));
      }
    }
  }
}
