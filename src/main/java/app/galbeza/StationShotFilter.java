/*
 * Predicate over shots that is true when a shot's station is the same object as the view model's
 * current station.
 */
package app.galbeza;

import com.pellavan.android.data.model.shot.Shot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationShotFilter extends Lambda<Boolean> implements Function1<Shot, Boolean> {
  public final StationEditViewModel viewModel;

  @Override
  public Boolean invoke(Shot it) {
    Shot shot = it;
    Intrinsics.checkNotNullParameter(shot, "it");
    // Reads viewModel.station on each call, so reassigning that field changes later results.
    return shot.getStation() == viewModel.station;
  }

  public StationShotFilter(StationEditViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
