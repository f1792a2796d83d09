package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.account.profile.ConfirmDialogListener
import app.databinding.EditTextBindingBase
import app.galbeza.DialogButtonListener
import app.round.RoundViewModel
import app.scoreboard.EditTextConfirmListener
import com.pellavan.android.R
import com.pellavan.android.ui.home.scoring.ScoringFragment

/**
 * Reacts to the done menu item (ScoreViewModel.doneEvent). A sporting clays round scored without
 * a course (stations added as you go) first offers to save its layout as a course, named in
 * view_dialog_edit_text (EditTextConfirmListener saves it, then finishes); "done" finishes without
 * saving, "cancel" keeps scoring. Any other round asks for a confirmation first. Finishing is
 * raising ScoreViewModel.isPreviousEnabled (ConfirmDialogListener kind 5), which
 * RoundFinishedObserver turns into saving the round.
 */
class DoneDialogObserver(
    private val fragment: ScoringFragment,
    private val roundModel: RoundViewModel,
    private val inflater: LayoutInflater,
    private val container: ViewGroup?
) : Observer<Boolean?> {

    override fun onChanged(done: Boolean?) {
        if (done != true) return
        // The event is consumed so a new observer (after a configuration change) does not repeat it.
        fragment.viewModel.doneEvent.value = null
        val round = roundModel.roundLive.value
        val discipline = round?.discipline
        val score = roundModel.scoresLive.value?.firstOrNull()
        if (round != null && discipline != null && RoundViewModel.isSportingDiscipline(discipline)
            && round.courseId == null && score != null && score.shots.isNotEmpty()
        ) {
            val binding = DataBindingUtil.inflate<EditTextBindingBase>(
                inflater, R.layout.view_dialog_edit_text, container, false
            )
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.course_lower)
                .setView(binding.root)
                .setPositiveButton(R.string.save,
                    EditTextConfirmListener(binding, fragment, score, lazyOf(roundModel)))
                .setNegativeButton(R.string.done, ConfirmDialogListener(fragment))
                .setNeutralButton(R.string.cancel, DialogButtonListener.scoringDismiss)
                .show()
        } else {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.are_you_sure)
                .setPositiveButton(R.string.done, ConfirmDialogListener(fragment))
                .setNegativeButton(R.string.cancel, DialogButtonListener.scoringDismiss)
                .show()
        }
    }
}
