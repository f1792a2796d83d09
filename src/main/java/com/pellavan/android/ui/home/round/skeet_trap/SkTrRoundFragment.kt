/*
 * Shows a skeet or trap round as a grid of shots and lets the user delete or edit it. onCreateView
 * builds the round view model from the event, sheet and round navigation arguments. It sizes a
 * GridLayoutManager by the shots per round for the round's discipline and attaches a skeet or trap
 * decoration chosen by that discipline. It then connects each of the view model's LiveData fields
 * to an observer. Score updates go to the adapter, and the loading, deleted, edit, changes and
 * message states go to SkTrRoundObserver instances that differ only by their integer argument. The
 * menu handlers only change view model state, and the observers registered here react to it.
 */
package com.pellavan.android.ui.home.round.skeet_trap

import app.account.AccountDaoFactory
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import app.dao.SyncDao
import app.databinding.RecyclerBindingBase
import app.dispatch2.CallbackDispatcher as AdapterCallbackDispatcher
import app.round.RoundViewModelFactory as NewRoundViewModel
import app.round.RoundViewModel
import app.round.scoring.BaseShotDecoration
import app.round.scoring.RoundSpanSizeLookup
import app.round.scoring.SkTrRoundAdapter
import app.round.scoring.SkTrRoundFragmentArgs
import app.round.scoring.SkTrRoundObserver
import app.round.scoring.SkeetShotDecoration
import app.round.scoring.TrapShotDecoration

class SkTrRoundFragment: Fragment() {

    /**
     * Assigned in onCreateView; the menu handlers use it and fail if it is still unset.
     */
    lateinit var viewModel: RoundViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_round_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated through DataBindingUtil, but no view model is bound to it, so the
        // grid is filled only through the adapter.
        val binding: RecyclerBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_sk_tr_round, container, false)
        val args: SkTrRoundFragmentArgs by navArgs()

        val application: Application = requireNotNull(this.activity).application
        val dataSource: SyncDao = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)

        val factory = NewRoundViewModel(dataSource, application, args.event, args.sheet, args.round, null)
        viewModel = ViewModelProvider(this.viewModelStore, factory)[RoundViewModel::class.java]

        binding.lifecycleOwner = this.viewLifecycleOwner

        val scoringAdapter = SkTrRoundAdapter(requireContext(), null)
        binding.recyclerView.adapter = scoringAdapter

        // The shots-per-round count is used both as the grid's column count and as the lookup's
        // span total. For example, a count of 5 gives a 5-column grid, and the lookup sizes each
        // item against those 5 spans.
        val shotsPerRound: Int = scoringAdapter.getShotsPerRound(args.round.discipline)
        val layoutManager = GridLayoutManager(activity, shotsPerRound)
        val spanSizeLookup = RoundSpanSizeLookup(scoringAdapter, shotsPerRound)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager

        // The `when` covers every discipline. Sporting disciplines throw an Error, not an
        // Exception, so `catch (e: Exception)` handlers do not stop it and no view is returned.
        val decoration: BaseShotDecoration = when(args.round.discipline) {
            Discipline.AMERICAN_SKEET,
            Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012,
            Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF,
            Discipline.WOBBLE_SKEET -> {
                SkeetShotDecoration(3, args.round.discipline)
            }

            Discipline.AMERICAN_TRAP,
            Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_BARREL,
            Discipline.DOUBLE_RISE,
            Discipline.OLYMPIC_TRAP,
            Discipline.OLYMPIC_DOUBLE_TRAP,
            Discipline.SINGLE_BARREL,
            Discipline.WOBBLE_TRAP,
            Discipline.DOWN_THE_LINE,
            Discipline.FIVE_STAND,
            Discipline.SPORTRAP -> {
                TrapShotDecoration(6, args.round.discipline)
            }

            Discipline.COMPAK_SPORTING,
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING -> throw Error("SkTrRoundFragment cannot present Sporting Clays rounds")
        }
        binding.recyclerView.addItemDecoration(decoration)

        // Scores are routed to the adapter through the dispatcher, so the grid refreshes whenever
        // scoresLive emits while the view exists.
        viewModel.scoresLive.observe(viewLifecycleOwner, AdapterCallbackDispatcher(scoringAdapter))
        viewModel.isLoading.observe(viewLifecycleOwner, SkTrRoundObserver(this, 0))
        viewModel.deletedFlag.observe(viewLifecycleOwner, SkTrRoundObserver(this@SkTrRoundFragment, 1))
        viewModel.roundToEdit.observe(viewLifecycleOwner, SkTrRoundObserver(this, 2))
        viewModel.hasChanges.observe(viewLifecycleOwner, SkTrRoundObserver(this, 3))
        viewModel.messageLive.observe(viewLifecycleOwner, SkTrRoundObserver(this, 4))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_menu_item -> {
                // Delete only sets isLoading to true on the main thread; anything further is left
                // to the isLoading observer registered in onCreateView.
                viewModel.isLoading.value = true
            }
            R.id.edit_menu_item -> viewModel.editRound()
        }
        // Returning false leaves the item unconsumed for both the delete and the edit branch.
        return false
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
