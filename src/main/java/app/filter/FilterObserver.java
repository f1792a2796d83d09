/*
 * Recomputes derived statistics on a StatsViewModel whenever one of its inputs changes. kind picks
 * the input this observer watches. Each case pairs the new value with the current value of a
 * second input, read with getValue(), so a change on either side of a pair runs the same
 * recomputation. The pairs are a score list with the filter into applyFilter, filtered scores with
 * the premium end date into buildStats, and filtered scores with the selected discipline into
 * buildShotStats.
 */
package app.filter;

import androidx.lifecycle.Observer;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.ui.people.person.filter.ScoreFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class FilterObserver implements Observer {
    public final StatsViewModel owner;
    public final int kind;

    public FilterObserver(StatsViewModel owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                StatsViewModel viewModel = this.owner;
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The other input's getValue() returns null until that LiveData has a value, and
                // the null is passed on unchanged.
                viewModel.applyFilter(viewModel.filter.getValue(), it);
                break;
            }
            case 1: {
                StatsViewModel viewModel2 = this.owner;
                ScoreFilter filter = (ScoreFilter) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.applyFilter(filter, viewModel2.scores.getValue());
                break;
            }
            case 2: {
                StatsViewModel viewModel3 = this.owner;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                // Reads the premium end date straight from the billing manager's LiveData, so
                // stats are rebuilt with whatever date it holds at this moment.
                viewModel3.buildStats((Date) viewModel3.billingManager.getPremiumEndsAtLiveData().getValue(), it2);
                break;
            }
            case 3: {
                StatsViewModel viewModel4 = this.owner;
                Date it3 = (Date) obj;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                viewModel4.buildStats(it3, viewModel4.filteredScores.getValue());
                break;
            }
            case 4: {
                StatsViewModel viewModel5 = this.owner;
                List it4 = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                viewModel5.buildShotStats(it4, viewModel5.selectedDiscipline.getValue());
                break;
            }
            // Any kind above 4 is treated as the discipline input.
            default: {
                StatsViewModel viewModel6 = this.owner;
                Discipline it5 = (Discipline) obj;
                Intrinsics.checkNotNullParameter(viewModel6, "this$0");
                viewModel6.buildShotStats(viewModel6.filteredScores.getValue(), it5);
                break;
            }
        }
    }
}
