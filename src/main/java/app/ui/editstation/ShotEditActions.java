/*
 * Edits a shot list: remove the last entry, add a pair, add one shot.
 */
package app.ui.editstation;

import com.pellavan.android.data.model.pair_type.PairType;

public interface ShotEditActions {
    void removeLastShot();

    void addPair(PairType pairType);

    void addSingleShot();
}
