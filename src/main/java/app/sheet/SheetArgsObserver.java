/*
 * Turns the sheet view model's navigation events into moves away from the sheet screen, each
 * SheetArgsObserver kind handling one LiveData. Kind 0 opens the group editor for a Sheet, kind 1
 * opens round-people setup for a Sheet, kind 2 opens a Round in one of two round screens, and any
 * other kind opens the export screen for a ShareMedium. Each branch reads event or sheet from the
 * screen's navigation arguments through args, navigates from the sheet_fragment destination, and
 * writes null back to its LiveData so the event is consumed once; the null redelivery is skipped
 * by the null checks.
 */
package app.sheet;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.scoring.ScoreSheetPdfRenderer;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.ui.home.sheet.SheetFragment;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationUtil;

public final class SheetArgsObserver implements Observer {
    // Selects which view model event this observer handles.
    public final int kind;
    public final SheetFragment fragment;
    /**
     * Lazy access to the SheetFragmentArgs; each getValue() call below returns the parsed
     * arguments, whose event and sheet feed the navigation actions.
     */
    public final NavArgsLazy args;

    /**
     * The same fragment and args serve every kind; the caller picks kind to match the LiveData it
     * observes with this instance.
     */
    public SheetArgsObserver(SheetFragment sheetFragment, NavArgsLazy navArgsLazy, int i) {
        this.kind = i;
        this.fragment = sheetFragment;
        this.args = navArgsLazy;
    }

    @Override
    public final void onChanged(Object obj) {
        // Used only by kind 2 as the running index of the round search, starting at the first
        // round.
        int i = 0;
        switch (this.kind) {
            case 0:
                SheetFragment fragment = this.fragment;
                NavArgsLazy $args$delegate = this.args;
                Sheet sheet = (Sheet) obj;
                int requestCode = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter($args$delegate, "$args$delegate");
                // Null means the event was already consumed by the reset at the end of this
                // branch.
                if (sheet != null) {
                    // findNavController fails if the fragment is not inside a navigation host, so
                    // these observers must only run while the fragment sits in one.
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    ActionSheetFragmentDirections.Companion companion = ActionSheetFragmentDirections.Companion;
                    Event event = ((SheetFragmentArgs) $args$delegate.getValue()).event;
                    // The editor's title is resolved here from resources, so the destination
                    // receives finished text rather than a resource id.
                    String title = fragment.getString(R.string.edit_group);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.edit_group)");
                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(event, "event");
                    NavigationUtil.navigateSafely(findNavController, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToNewSheetFragment(sheet, event, title));
                    SheetViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // selectedSheet is cleared only after navigating; if the view model is
                        // unset, navigation has already happened before the exception.
                        viewModel.getSelectedSheet().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                SheetFragment fragment2 = this.fragment;
                NavArgsLazy $args$delegate2 = this.args;
                Sheet sheet2 = (Sheet) obj;
                int requestCode2 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter($args$delegate2, "$args$delegate");
                if (sheet2 != null) {
                    NavController findNavController2 = NavHostFragment.findNavController(fragment2);
                    Intrinsics.checkNotNullExpressionValue(findNavController2, "NavHostFragment.findNavController(this)");
                    ActionSheetFragmentDirections.Companion companion2 = ActionSheetFragmentDirections.Companion;
                    // The event comes from the arguments while the sheet is the emitted value, so
                    // the argument sheet is ignored here.
                    Event event2 = ((SheetFragmentArgs) $args$delegate2.getValue()).event;
                    Objects.requireNonNull(companion2);
                    Intrinsics.checkNotNullParameter(event2, "event");
                    // Unlike kind 0, no title is passed; only the emitted sheet and the argument
                    // event travel.
                    NavigationUtil.navigateSafely(findNavController2, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToNewRoundPeopleFragment(sheet2, event2));
                    SheetViewModel viewModel2 = fragment2.viewModel;
                    if (viewModel2 != null) {
                        // The field cleared here is sheetState, so this kind must observe
                        // sheetState for the reset to consume its own event.
                        viewModel2.getSheetState().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 2:
                SheetFragment fragment3 = this.fragment;
                NavArgsLazy $args$delegate3 = this.args;
                Round round = (Round) obj;
                int requestCode3 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter($args$delegate3, "$args$delegate");
                if (round != null) {
                    // Maps the round's discipline category: trap and skeet (1) open the round
                    // screen, sporting clays (20) opens the pager at this round's position. Any
                    // other value navigates nowhere, but roundState still gets null.
                    switch (round.getDiscipline().getCategory() == Discipline.Category.SPORTING_CLAYS ? 20 : 1) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            NavController findNavController3 = NavHostFragment.findNavController(fragment3);
                            Intrinsics.checkNotNullExpressionValue(findNavController3, "NavHostFragment.findNavController(this)");
                            ActionSheetFragmentDirections.Companion companion3 = ActionSheetFragmentDirections.Companion;
                            Event event3 = ((SheetFragmentArgs) $args$delegate3.getValue()).event;
                            // Both values come from the navigation arguments, not from the view
                            // model, so the round screen gets the sheet passed to this screen
                            // rather than one the view model may hold.
                            Sheet sheet3 = ((SheetFragmentArgs) $args$delegate3.getValue()).sheet;
                            Objects.requireNonNull(companion3);
                            Intrinsics.checkNotNullParameter(sheet3, "sheet");
                            Intrinsics.checkNotNullParameter(event3, "event");
                            // The emitted round is passed as is, alongside the argument sheet and
                            // event.
                            NavigationUtil.navigateSafely(findNavController3, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToSkTrRoundFragment(round, sheet3, event3));
                            break;
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            // Position of this round within the sheet, or -1 if absent.
                            Iterator<Round> it = ((SheetFragmentArgs) $args$delegate3.getValue()).sheet.getRounds().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    i = -1;
                                    break;
                                }
                                // Rounds match by id with a null-safe equality, so a changed copy
                                // of the same round still matches; for rounds [A, B, C] and a
                                // round with B's id the loop stops with i = 1.
                                if (Intrinsics.areEqual((Object) it.next().getId(), (Object) round.getId())) {
                                    break;
                                }
                                i++;
                            }
                            // A round whose id is absent from the argument sheet gives i = -1, so
                            // nothing opens, but roundState is still cleared below.
                            if (i >= 0) {
                                NavController findNavController4 = NavHostFragment.findNavController(fragment3);
                                Intrinsics.checkNotNullExpressionValue(findNavController4, "NavHostFragment.findNavController(this)");
                                ActionSheetFragmentDirections.Companion companion4 = ActionSheetFragmentDirections.Companion;
                                Event event4 = ((SheetFragmentArgs) $args$delegate3.getValue()).event;
                                Sheet sheet4 = ((SheetFragmentArgs) $args$delegate3.getValue()).sheet;
                                Objects.requireNonNull(companion4);
                                Intrinsics.checkNotNullParameter(sheet4, "sheet");
                                Intrinsics.checkNotNullParameter(event4, "event");
                                // The pager receives the whole sheet and a start index instead of
                                // the round, so for i = 1 it starts on the second round.
                                NavigationUtil.navigateSafely(findNavController4, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToSpRoundPagerFragment(sheet4, i, event4));
                                break;
                            }
                            break;
                    }
                    SheetViewModel viewModel3 = fragment3.viewModel;
                    if (viewModel3 != null) {
                        // Reached whether or not navigation happened, so a round that could not be
                        // located is dropped rather than retried.
                        viewModel3.getRoundState().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                SheetFragment fragment4 = this.fragment;
                NavArgsLazy $args$delegate4 = this.args;
                // Any kind other than 0 to 2 lands here and expects a ShareMedium.
                ScoreSheetPdfRenderer.ShareMedium shareMedium = (ScoreSheetPdfRenderer.ShareMedium) obj;
                int requestCode4 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullParameter($args$delegate4, "$args$delegate");
                if (shareMedium != null) {
                    SheetViewModel viewModel4 = fragment4.viewModel;
                    if (viewModel4 != null) {
                        // The sheet for export is the view model's current value, not the sheet
                        // from the navigation arguments that kind 2 uses.
                        Sheet sheet5 = viewModel4.getSheetLiveData().getValue();
                        // With no sheet loaded nothing happens and shareType is not cleared, so
                        // the request stays set there.
                        if (sheet5 != null) {
                            NavController findNavController5 = NavHostFragment.findNavController(fragment4);
                            Intrinsics.checkNotNullExpressionValue(findNavController5, "NavHostFragment.findNavController(this)");
                            ActionSheetFragmentDirections.Companion companion5 = ActionSheetFragmentDirections.Companion;
                            Event event5 = ((SheetFragmentArgs) $args$delegate4.getValue()).event;
                            // Only the medium's extension string is passed on; the medium itself
                            // does not travel to the export screen.
                            String extension = shareMedium.extension();
                            Objects.requireNonNull(companion5);
                            Intrinsics.checkNotNullParameter(event5, "event");
                            NavigationUtil.navigateSafely(findNavController5, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToExportFragment(event5, sheet5, extension));
                            SheetViewModel viewModel5 = fragment4.viewModel;
                            if (viewModel5 != null) {
                                viewModel5.getShareType().setValue(null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
