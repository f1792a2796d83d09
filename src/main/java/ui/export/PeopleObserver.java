/*
 * Recomputes the export view model's derived lists whenever one of their sources changes, with
 * kind choosing which source this instance watches. Kinds 0 and 1 rebuild the person rows from the
 * full list of people and the current selection. Kinds 2, 3, 4 and any other value republish the
 * export state, passing on the changed value and reading the other three inputs from the view
 * model's current LiveData values.
 */
package ui.export;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PeopleObserver implements Observer<Object> {
    /**
     * 0 is allPeople, 1 selectedPeople, 2 peopleRows, 3 includeTotals, 4 includeRounds and any
     * other value includeScores, matching the order in which the view model registers them.
     */
    public final int kind;
    public final ExportViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: 
            {
                ExportViewModel this_with = viewModel;
                List<PersonInfo> peopleValue = (List<PersonInfo>)t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                // Nothing is built while the selection is null; the view model starts it as an
                // empty list.
                List<PersonInfo> selectedPeopleValue = this_with.selectedPeople.getValue();

                if (selectedPeopleValue != null) {
                    // A null list of people fails here with an exception rather than producing
                    // empty rows.
                    Intrinsics.checkNotNullExpressionValue(peopleValue, "peopleValue");
                    this_with.peopleRows.setValue(this_with.buildPersonRows(peopleValue, selectedPeopleValue));
                }
                break;
            }
            case 1: 
            {
                ExportViewModel this_with = viewModel;
                List<PersonInfo> selectedPeopleValue = (List<PersonInfo>)t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                // Mirrors kind 0: the other input is read from the view model and must be non-null
                // for rows to be built.
                List<PersonInfo> peopleValue = this_with.allPeople.getValue();

                if (peopleValue != null) {
                    Intrinsics.checkNotNullExpressionValue(selectedPeopleValue, "selectedPeopleValue");
                    this_with.peopleRows.setValue(this_with.buildPersonRows(peopleValue, selectedPeopleValue));
                }
                break;
            }
            case 2: 
            {
                ExportViewModel this_with = viewModel;
                List<PersonRow> it = (List<PersonRow>)t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                // The new person rows become the first argument, and the toggles are read fresh,
                // so their latest values are used.
                this_with
                    .publishRows(
                        it,
                        this_with.includeTotals.getValue(),
                        this_with.includeRounds.getValue(),
                        this_with.includeScores.getValue()
                    );
                break;
            }
            case 3: 
            {
                ExportViewModel this_with = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                // Only the totals toggle comes from the change; publishRows still returns early if
                // no person rows exist yet.
                this_with
                    .publishRows(
                        this_with.peopleRows.getValue(),
                        it,
                        this_with.includeRounds.getValue(),
                        this_with.includeScores.getValue()
                    );
                break;
            }
            case 4: 
            {
                ExportViewModel this_with = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                this_with
                    .publishRows(
                        this_with.peopleRows.getValue(),
                        this_with.includeTotals.getValue(),
                        it,
                        this_with.includeScores.getValue()
                    );
                break;
            }
            default: 
            {
                // Reached for kind 5 and for any other unexpected kind, both handled as the
                // includeScores source.
                ExportViewModel this_with = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(
                    this_with,
                    "this$0"
                );

                this_with
                    .publishRows(
                        this_with.peopleRows.getValue(),
                        this_with.includeTotals.getValue(),
                        this_with.includeRounds.getValue(),
                        it
                    );
            }
        }
    }

    public PeopleObserver(ExportViewModel exportViewModel, int i) {
        this.kind = i;
        this.viewModel = exportViewModel;
    }
}
