/*
 * Holds one station's shot list in LiveData, starting from the list it is given, and edits it
 * through the ShotEditActions calls. An addition copies the current list, appends one new Shot for
 * a single or two for a pair, each tagged with the selected station, and publishes the copy only
 * when the total stays at 10 or below. A removal drops the last entry, or the last two when that
 * entry has a pair type. canAddShots is created without a value and is not set here.
 */
package app.ui.editstation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pellavan.android.data.model.pair_type.PairType;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class ShotEditViewModel extends ViewModel implements ShotEditActions {
    public final MutableLiveData<Boolean> canAddShots;
    /**
     * Kept as passed, and the shots LiveData starts out holding this same list object.
     */
    public final List<Shot> originalShots;
    public Station selectedStation;
    public final MutableLiveData<List<Shot>> shots;

    public ShotEditViewModel(Station station, List<Shot> originalShots) {
        super();

        Intrinsics.checkNotNullParameter(station, "station");
        Intrinsics.checkNotNullParameter(originalShots, "originalShots");
        this.originalShots = originalShots;
        this.selectedStation = station;
        this.shots = new MutableLiveData<>(originalShots);
        this.canAddShots = new MutableLiveData<>();
    }

    @Override
    public void removeLastShot() {
        List<Shot> value = this.shots.getValue();
        if (value == null) {
            return;
        }
        Shot removedShotMaybe = CollectionsKt.lastOrNull(value);
        if (removedShotMaybe == null) {
            return;
        }
        // A pair occupies two entries, a single shot one.
        int numberOfShotsRemoved = removedShotMaybe.getPairType() == null ? 1 : 2;
        // For example, five entries whose last one has a pair type leave three; dropLast on fewer
        // entries than asked returns an empty list.
        this.shots.setValue(CollectionsKt.dropLast(value, numberOfShotsRemoved));
    }

    @Override
    public void addPair(PairType pairType) {
        Intrinsics.checkNotNullParameter(pairType, "pairType");
        addShots(pairType);
    }

    @Override
    public void addSingleShot() {
        addShots(null);
    }

    public final void addShots(PairType pairType) {
        List<Shot> value = this.shots.getValue();
        List<Shot> newValue;
        if (value == null) {
            newValue = null;
        } else {
            // Edits go to a copy, so the list already published is not changed in place and
            // observers receive a new list object.
            newValue = CollectionsKt.toMutableList(value);
        }
        if (newValue == null) {
            return;
        }
        int shotsToAdd = pairType == null ? 1 : 2;
        // No more than 10 shots per station.
        if (newValue.size() + shotsToAdd > 10) {
            return;
        }
        // For example, 9 shots plus a pair make 11, which is rejected above; 8 plus a pair make
        // exactly 10 and are added.
        int shotsAdded = pairType == null ? 1 : 2;
        for (int i = 0; i < shotsAdded; i++) {
            // Each new shot starts as NOT_ATTEMPTED with the current selected station; a pair's
            // two shots share the same pair type.
            newValue.add(new Shot(null, false, pairType, ShotResult.NOT_ATTEMPTED, this.selectedStation, null));
        }
        this.shots.setValue(newValue);
    }
}
