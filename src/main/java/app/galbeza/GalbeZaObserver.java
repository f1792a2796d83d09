/*
 * Reacts to LiveData changes from the course editor's view model, with kind choosing the handler:
 * refresh the options menu, open station editing for the next station or the selected one, go back
 * after a save or a delete, or show a delete confirmation. Event handlers ignore null and, after
 * acting, set their LiveData back to null. The reset re-enters onChanged as a no-op, and the last
 * value held stays null, so a newly attached observer does not replay the event. Navigation to
 * station editing hides the keyboard first and carries a freshly built course snapshot.
 */
package app.galbeza;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.ConfirmDialogListener;
import app.navigation.NavigationUtil;
import app.round.RoundViewModel;
import kotlin.collections.CollectionsKt;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaCourseFragment;

import java.util.ArrayList;
import java.util.List;

public final class GalbeZaObserver implements Observer {
  @Override public final void onChanged(Object it) {
    switch (this.kind) {
      case 0: {
        // Kind 0 ignores the value and only asks the activity to rebuild its menu; with no
        // activity, nothing is done.
        Activity activity = fragment.getActivity();
        if (activity != null) {
          activity.invalidateOptionsMenu();
        }

        return;
      }
      case 1: {
        Boolean isSaveable = (Boolean)it;
        if (isSaveable != null) {
          List<Shot> shots = fragment.viewModel.shots.getValue();
          if (shots != null) {
            // The initial capacity equals the shot count; distinct then leaves one entry per
            // station already holding shots, so shots on stations A, A, B give [A, B].
            ArrayList<Station> stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
            for (Shot shot : shots) {
              stations.add(shot.getStation());
            }
            List<Station> usedStations = CollectionsKt.distinct(stations);
            // A null next station means nothing is navigated, but the event is still cleared
            // below.
            Station station = RoundViewModel.Companion.nextStation(usedStations);
            if (station != null) {
              FragmentActivity activity = fragment.getActivity();
              if (activity != null) {
                NavigationUtil.hideKeyboard(activity);
              }
              NavController controller = NavHostFragment.findNavController(fragment);
              // The course is rebuilt at this point so the station screen receives the current
              // edited name and shots, not the ones first loaded.
              Course course = fragment.viewModel.buildCourse();
              NavigationUtil.navigateSafely(controller, R.id.new_round_edit_course_fragment,
                  new NewGalbeZaCourseDirections.ToStationEditDirections(station, course));
            }
          }
          // Consume the event so it is not handled again
          fragment.viewModel.stationPicked.setValue(null);
        }

        return;
      }
      case 2: {
        Station selectedStation = (Station)it;
        if (selectedStation != null) {
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
          }
          NavController controller = NavHostFragment.findNavController(fragment);
          Course course = fragment.viewModel.buildCourse();
          NavigationUtil.navigateSafely(controller, R.id.new_round_edit_course_fragment,
              new NewGalbeZaCourseDirections.ToStationEditDirections(selectedStation, course));
          fragment.viewModel.stationSelected.setValue(null);
        }

        return;
      }
      case 3: {
        Boolean saved = (Boolean)it;
        if (saved != null) {
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
          }
          NavController controller = NavHostFragment.findNavController(fragment);
          controller.navigateUp();
          fragment.viewModel.navigateBackAfterSave.setValue(null);
        }

        return;
      }
      case 4: {
        Boolean request = (Boolean)it;
        if (request != null) {
          FragmentActivity activity = fragment.getActivity();
          Dialog dialog;
          if (activity == null) {
            dialog = null;
          } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Confirming hands control to ConfirmDialogListener with this fragment; Cancel only
            // cancels the dialog.
            builder.setPositiveButton(R.string.delete, new ConfirmDialogListener(fragment));
            builder.setNegativeButton(R.string.cancel, DialogButtonListener.editCourseCancel);
            String title = fragment.getString(R.string.are_you_sure);
            builder.setTitle(title);
            // The format string receives the lowercase word for course as its argument.
            String message = fragment.getString(R.string.this_will_delete_format,
                fragment.getString(R.string.course_lower));
            builder.setMessage(message);
            dialog = builder.create();
          }
          if (dialog != null) {
            dialog.show();
          }
          // Cleared even when no dialog could be built, so a missing activity drops the request
          // rather than retrying it.
          fragment.viewModel.deleteRequested.setValue(null);
        }

        return;
      }
      // Any kind above 4 lands here and goes back after a delete; unlike kind 3, it does not hide
      // the keyboard first.
      default: {
        Boolean success = (Boolean)it;
        if (success != null) {
          NavController controller = NavHostFragment.findNavController(fragment);
          controller.navigateUp();
          fragment.viewModel.navigateBackAfterDelete.setValue(null);
        }

        return;
      }
    }
  }

  public final int kind;

  public final NewGalbeZaCourseFragment fragment;

  public GalbeZaObserver(NewGalbeZaCourseFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
