/*
 * Handles the confirm button of a dialog that asks for a course name. It reads the typed text and
 * starts SaveCourseCoroutine in the scoring view model's scope. The coroutine gets that name, the
 * shots of the captured score and a CourseSelectedAction that later applies the saved course. The
 * dialog is dismissed right after the launch, without waiting for the save to finish.
 */
package app.scoreboard;

import android.content.DialogInterface;
import android.text.Editable;

import app.databinding.EditTextBindingBase;

import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;

import app.util.deque.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
    public EditTextConfirmListener(EditTextBindingBase editTextBinding, ScoringFragment fragment, Score score, Lazy roundViewModel) {
        this.editTextBinding = editTextBinding;
        this.fragment = fragment;
        this.score = score;
        this.roundViewModel = roundViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditTextBindingBase editTextBinding = this.editTextBinding;
        ScoringFragment fragment = this.fragment;
        Score score = this.score;
        Lazy roundViewModel = this.roundViewModel;
            ScoringFragment.Companion companion = ScoringFragment.Companion;
        Intrinsics.checkNotNullParameter(editTextBinding, "$editTextBinding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(roundViewModel, "$roundViewModel$delegate");
        Editable text = editTextBinding.input.getText();
        // A missing Editable yields null here, and the next step replaces it with an empty string,
        // so the save always receives a non-null name.
        String newName = text == null ? null : text.toString();
        if (newName == null) {
            newName = "";
        }

        ScoreViewModel viewModel = fragment.viewModel;
        // The view model is a late-initialised fragment property; confirming before it is set
        // throws instead of launching.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

            List<Shot> shots = score.getShots();
            CourseSelectedAction onSaved = new CourseSelectedAction(roundViewModel);
            Intrinsics.checkNotNullParameter(shots, "shots");
            // Launching in the view model's scope rather than the dialog's keeps the save tied to
            // the view model after the dialog is dismissed.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveCourseCoroutine(newName, shots, viewModel, onSaved, null), 3, null);

        dialog.dismiss();
    }

    public final EditTextBindingBase editTextBinding;
    public final ScoringFragment fragment;
    public final Score score;
    public final Lazy roundViewModel;
}
