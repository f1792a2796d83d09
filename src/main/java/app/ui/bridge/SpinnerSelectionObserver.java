/*
 * Mirrors an observed enum value into a spinner of the form binding by selecting the position
 * equal to the enum's ordinal. Branch 0 maps a Station onto the third spinner, and any other
 * branch maps a Gauge onto the first spinner. This holds only while each spinner's items are
 * listed in the same order as the enum's constants.
 */
package app.ui.bridge;

import androidx.lifecycle.Observer;

import app.databinding.FormBinding2;

import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.new_round.summary.score.NewRoundScoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionObserver implements Observer {
    // Selects which observed value (station or gauge) this instance handles
    public final int branch;
    public final FormBinding2 binding;

    public SpinnerSelectionObserver(FormBinding2 formBinding2, int i) {
        this.branch = i;
        this.binding = formBinding2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 means station; every other branch value is treated as a gauge.
        switch (this.branch) {
            case 0:
                FormBinding2 formBinding = this.binding;
                Station station = (Station) obj;
                int initialIndex = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(formBinding, "$binding");
                // The ordinal is used directly as the position, so a station with ordinal 2
                // selects the third item. There is no null check here: a null station throws at
                // ordinal().
                formBinding.mThirdSpinner.setSelection(station.ordinal());
                return;
            default:
                FormBinding2 formBinding2 = this.binding;
                Gauge gauge = (Gauge) obj;
                int initialIndex2 = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(formBinding2, "$binding");
                // The gauge's ordinal is the position, so a gauge with ordinal 0 selects the first
                // item; a null gauge throws here.
                formBinding2.mFirstSpinner.setSelection(gauge.ordinal());
                return;
        }
    }
}
