/*
 * Provides the positive-button handler for nine confirmation dialogs. These cover log-out, the
 * delete-event, delete-course, delete-round, delete-sheet, delete-person and merge actions, and
 * re-enabling the previous button while scoring. Each constructor stores a screen or view model as
 * target and fixes kind, and onClick casts target back to the type that kind implies. Most
 * branches hand the work to a view model, either as a coroutine in its viewModelScope or, for
 * rounds, by calling deleteRound directly, and then close the dialog. If a fragment's viewModel
 * has not been assigned yet, the branch throws instead of acting.
 */
package app.account.profile;

import android.content.DialogInterface;

import app.sheet.DeleteSheetContinuationKt;
import app.sheet.SheetIdMatchPredicate;
import app.sheet.SheetViewModel;
import app.galbeza.DeleteCourseSuspendLambda;
import app.galbeza.GalbeZaViewModel;
import app.round.RoundViewModel;
import app.scoreboard.ScoreViewModel;
import app.person.stats.DeletePersonCoroutine;
import app.person.stats.PersonViewModel;
import app.tallanix.TallaNixViewModel;
import app.tallanix.MergeSelectedPeopleContinuation;
import ui.home.event.DeleteEventSuspendLambdaKt;
import ui.home.event.EventViewModel;

import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.ui.account.user.AccountUserFragment;
import com.pellavan.android.ui.home.event.EventFragment;
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaCourseFragment;
import com.pellavan.android.ui.home.round.skeet_trap.SkTrRoundFragment;
import com.pellavan.android.ui.home.round.sporting_clays.SpRoundPagerFragment;
import com.pellavan.android.ui.home.scoring.ScoringFragment;
import com.pellavan.android.ui.home.sheet.SheetFragment;
import com.pellavan.android.ui.people.person.PersonFragment;
import com.pellavan.android.ui.people.person.merge.TallaNixFragment;

import androidx.lifecycle.ViewModelKt;

import app.util.deque.CoroutineLauncher;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds whichever object the constructor received, and kind fixes its real type. Both fields
     * are final and only the constructors set them, so the casts in onClick always match.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 0 is the only kind whose target is a view model rather than a fragment.
     */
    public ConfirmDialogListener(AccountUserViewModel viewModel) {
        this.target = viewModel;
        this.kind = 0;
    }

    public ConfirmDialogListener(EventFragment fragment) {
        this.target = fragment;
        this.kind = 1;
    }

    public ConfirmDialogListener(NewGalbeZaCourseFragment fragment) {
        this.target = fragment;
        this.kind = 2;
    }

    public ConfirmDialogListener(SkTrRoundFragment fragment) {
        this.target = fragment;
        this.kind = 3;
    }

    public ConfirmDialogListener(SpRoundPagerFragment fragment) {
        this.target = fragment;
        this.kind = 4;
    }

    public ConfirmDialogListener(ScoringFragment fragment) {
        this.target = fragment;
        this.kind = 5;
    }

    public ConfirmDialogListener(SheetFragment fragment) {
        this.target = fragment;
        this.kind = 6;
    }

    public ConfirmDialogListener(PersonFragment fragment) {
        this.target = fragment;
        this.kind = 7;
    }

    public ConfirmDialogListener(TallaNixFragment fragment) {
        this.target = fragment;
        this.kind = 8;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each branch follows one pattern: read target as its kind's type, fetch that screen's
        // viewModel, act, then close the dialog.
        switch (kind) {
            case 0:
                AccountUserViewModel viewModel = (AccountUserViewModel) target;
                int requestCode = AccountUserFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Logout work goes to deleteDataAndSignOut on the account view model, which
                // is the target for kind 0.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (scope, c) -> DeleteDataAndSignOutContinuationKt.deleteDataAndSignOut(viewModel, c), 3, null);
                // The coroutine runs in viewModelScope, so it keeps going after the dialog closes
                // and is cancelled only when the view model is cleared.
                dialog.dismiss();
                break;
            case 1:
                int index = EventFragment.DEFAULT_INDEX;
                EventFragment eventFragment = (EventFragment) target;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                // viewModel is read from the fragment at click time, not at construction, so a
                // view model assigned after the dialog was built is still found.
                EventViewModel eventViewModel = eventFragment.viewModel;
                if (eventViewModel != null) {
                    // deleteEvent runs as a coroutine, and dismissing right after means the dialog
                    // never waits for the delete to finish.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(eventViewModel), null, 0, (scope, c) -> DeleteEventSuspendLambdaKt.deleteEvent(eventViewModel, c), 3, null);
                    dialog.dismiss();
                } else {
                    // throw null raises a NullPointerException even if Intrinsics.throwUninitializedPropertyAccessException returns, so this
                    // branch never falls through to the next kind.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            case 2:
                int index2 = NewGalbeZaCourseFragment.DEFAULT_INDEX;
                NewGalbeZaCourseFragment newEditCourseFragment = (NewGalbeZaCourseFragment) target;
                Intrinsics.checkNotNullParameter(newEditCourseFragment, "this$0");
                GalbeZaViewModel editViewModel = newEditCourseFragment.viewModel;
                if (editViewModel != null) {
                    // The course delete is a DeleteCourseSuspendLambda built for this view model
                    // and launched in that view model's scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(editViewModel), null, 0, new DeleteCourseSuspendLambda(editViewModel, null), 3, null);
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            case 3:
                int position = SkTrRoundFragment.DEFAULT_POSITION;
                SkTrRoundFragment editCourseFragment = (SkTrRoundFragment) target;
                Intrinsics.checkNotNullParameter(editCourseFragment, "this$0");
                RoundViewModel roundViewModel = editCourseFragment.viewModel;
                if (roundViewModel != null) {
                    // Unlike the other delete branches, this one calls deleteRound directly from
                    // the click handler on the main thread instead of launching a coroutine.
                    roundViewModel.deleteRound();
                    dialog.dismiss();

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            case 4:
                int pageIndex = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                SpRoundPagerFragment teeFragment = (SpRoundPagerFragment) target;
                Intrinsics.checkNotNullParameter(teeFragment, "this$0");
                RoundViewModel roundViewModel1 = teeFragment.viewModel;
                if (roundViewModel1 != null) {
                    // Same direct deleteRound call as kind 3, reached from the pager screen.
                    roundViewModel1.deleteRound();
                    dialog.dismiss();

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            case 5:
                ScoringFragment scoringFragment = (ScoringFragment) target;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(scoringFragment, "this$0");
                ScoreViewModel scoreViewModel;
                if ((scoreViewModel = scoringFragment.viewModel) != null) {
                    // Kind 5 deletes nothing: confirming only sets isPreviousEnabled to true.
                    scoreViewModel.isPreviousEnabled.setValue(true);
                    // This branch uses cancel() instead of dismiss(), so any cancel listener on
                    // the dialog runs too.
                    dialog.cancel();
                    // The break sits inside the non-null branch, and the else branch always
                    // throws, so execution never reaches case 6.
                    break;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 6:
                int teeRequestCode = SheetFragment.requestCode;
                SheetFragment teeFragment1 = (SheetFragment) target;
                Intrinsics.checkNotNullParameter(teeFragment1, "this$0");
                SheetViewModel sheetViewModel = teeFragment1.viewModel;
                if (sheetViewModel != null) {
                    // Drop the selected sheet from its owner, then delete it in the background
                    Sheet sheet = sheetViewModel.getScore().getValue();
                    if (sheet != null) {
                        // A mutable copy is edited, not the owner's list, and the change becomes
                        // visible only through setSheets below. Example: sheets [A, B] with B
                        // selected yield [A], which is stored, and then B is deleted in the
                        // background.
                        List sheets = CollectionsKt.toMutableList((java.util.Collection) sheetViewModel.getEvent().getSheets());
                        if (CollectionsKt.removeAll(sheets, new SheetIdMatchPredicate(sheet))) {
                            // The owner's list is replaced and deleteSheetContinuation started
                            // only when the match check returns true. Otherwise the owner keeps
                            // its list.
                            sheetViewModel.getEvent().setSheets(sheets);
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sheetViewModel), null, 0, (scope, c) -> DeleteSheetContinuationKt.deleteSheetContinuation(sheetViewModel, sheet, c), 3, null);
                        }
                    }
                    // dismiss() runs whether or not a sheet was removed.
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            case 7:
                int personId = PersonFragment.DEFAULT_PERSON_ID;
                PersonFragment personFragment = (PersonFragment) target;
                Intrinsics.checkNotNullParameter(personFragment, "this$0");
                PersonViewModel personViewModel = personFragment.viewModel;
                if (personViewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(personViewModel), null, 0, new DeletePersonCoroutine(personViewModel, null), 3, null);
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            // Only kind 8 reaches this branch, because the constructors set no other value. The
            // target is a TallaNixFragment.
            default:
                int defaultFlags = TallaNixFragment.defaultFlags;
                TallaNixFragment tallaNixFragment = (TallaNixFragment) target;
                Intrinsics.checkNotNullParameter(tallaNixFragment, "this$0");
                TallaNixViewModel tallaNixViewModel;
                if ((tallaNixViewModel = tallaNixFragment.viewModel) != null) {
                    // The merge starts as a coroutine in the merge view model's scope, and the
                    // dialog closes at once, before the merge finishes.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(tallaNixViewModel), null, 0, new MergeSelectedPeopleContinuation(tallaNixViewModel, null), 3, null);
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
        }

    }
}
