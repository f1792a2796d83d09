/*
 * Keeps the filter spinners in step with the view model: each type observes one selection value
 * and moves one spinner to match. The position is the value's index in the option list the view
 * model exposes, plus one for the leading all entry. A null value, or one not found in the list,
 * selects 0. Type 0 and the default case read the region and name options and skip the update
 * while those lists are null; the other types read fixed lists from the view model.
 */
package zenlaLin;

import androidx.lifecycle.Observer;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.ui.people.person.filter.FilterFragment;
import com.pellavan.android.ui.people.person.filter.ScoreFilter;

import app.databinding.BaseFormBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Moves a filter spinner to the observed value; position 0 stands for "all".
 */
public final class SelectionObserver implements Observer<Object> {

    public final FilterFragment fragment;

    public final BaseFormBinding binding;

    public final int type;

    public SelectionObserver(FilterFragment filterFragment, BaseFormBinding baseFormBinding, int type) {
        this.type = type;
        this.fragment = filterFragment;
        this.binding = baseFormBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FilterFragment fragment = this.fragment;
                BaseFormBinding binding = this.binding;
                String name = (String) obj;
                int defaultIndex = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Type 0 reads viewModel before it checks the value, so an unset viewModel throws
                // even for a null name; the default case behaves the same way.
                FilterViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    List<String> options = viewModel.regionOptions.getValue();
                    if (options != null) {
                        int position = 0;
                        if (name != null) {
                            // indexOf returns -1 for a name missing from regionOptions, so the +1
                            // lands on position 0, the all entry; a name at index 1 selects
                            // position 2.
                            position = options.indexOf(name) + 1;
                        }
                        // regionOptions drives firstSpinner here. SpinnerAdapterBinder's default
                        // case fills the same spinner with the all entry followed by the list,
                        // which is the layout the +1 offset matches.
                        binding.firstSpinner.setSelection(position);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                FilterFragment fragment2 = this.fragment;
                BaseFormBinding binding2 = this.binding;
                ScoreFilter.MaxScores maxScores = (ScoreFilter.MaxScores) obj;
                int defaultIndex2 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                int position2 = 0;
                // For types 1 to 4 the viewModel is needed only for a non-null value, so a null
                // selection resets the spinner to 0 even before viewModel is set.
                if (maxScores != null) {
                    FilterViewModel viewModel2 = fragment2.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // indexOf relies on equals, so the value must match an entry of the shared ALL
                    // list.
                    position2 = viewModel2.getStatusOptions().indexOf(maxScores) + 1;
                }
                binding2.sixthSpinner.setSelection(position2);
                return;
            case 2:
                FilterFragment fragment3 = this.fragment;
                BaseFormBinding binding3 = this.binding;
                Discipline discipline = (Discipline) obj;
                int defaultIndex3 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$binding");
                int position3 = 0;
                if (discipline != null) {
                    FilterViewModel viewModel3 = fragment3.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // getDisciplines rebuilds the list on each call, but enum equality keeps
                    // indexOf stable; the third declared discipline selects position 3.
                    position3 = viewModel3.getDisciplines().indexOf(discipline) + 1;
                }
                binding3.secondSpinner.setSelection(position3);
                return;
            case 3:
                FilterFragment fragment4 = this.fragment;
                BaseFormBinding binding4 = this.binding;
                Gauge gauge = (Gauge) obj;
                int defaultIndex4 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullParameter(binding4, "$binding");
                int position4 = 0;
                if (gauge != null) {
                    FilterViewModel viewModel4 = fragment4.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Gauge positions follow declaration order in the same way: the first declared
                    // gauge selects position 1.
                    position4 = viewModel4.getGauges().indexOf(gauge) + 1;
                }
                binding4.thirdSpinner.setSelection(position4);
                return;
            case 4:
                FilterFragment fragment5 = this.fragment;
                BaseFormBinding binding5 = this.binding;
                HandicapDistance handicapDistance = (HandicapDistance) obj;
                int defaultIndex5 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                Intrinsics.checkNotNullParameter(binding5, "$binding");
                int position5 = 0;
                if (handicapDistance != null) {
                    FilterViewModel viewModel5 = fragment5.viewModel;
                    if (viewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Looks in the handicapDistances list fixed when the view model was created; a
                    // distance outside that preference-based set selects position 0.
                    position5 = viewModel5.handicapDistances.indexOf(handicapDistance) + 1;
                }
                binding5.fifthSpinner.setSelection(position5);
                return;
            default:
                FilterFragment fragment6 = this.fragment;
                BaseFormBinding binding6 = this.binding;
                String name2 = (String) obj;
                int defaultIndex6 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                Intrinsics.checkNotNullParameter(binding6, "$binding");
                FilterViewModel viewModel6 = fragment6.viewModel;
                if (viewModel6 != null) {
                    // The default case pairs nameOptions with fourthSpinner, the spinner that
                    // SpinnerAdapterBinder type 0 fills.
                    List<String> options2 = viewModel6.nameOptions.getValue();
                    if (options2 != null) {
                        int position6 = 0;
                        // With options [A, B], name B gives position 2, while an absent or null
                        // name gives 0.
                        if (name2 != null) {
                            position6 = options2.indexOf(name2) + 1;
                        }
                        binding6.fourthSpinner.setSelection(position6);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

}
