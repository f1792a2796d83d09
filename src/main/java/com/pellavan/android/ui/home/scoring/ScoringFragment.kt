/*
 * Builds the scoring screen for one round and picks its layout from the round's discipline. Trap
 * and skeet style disciplines get a grid of shot cells in a RecyclerView, and sporting disciplines
 * get a ViewPager2 with tabs. A RoundViewModel is scoped to the back stack entry of the new-round
 * or edit-round navigation graph. It is shared with the observers and listeners, which receive its
 * Lazy delegate. A fragment-scoped ScoreViewModel drives the footer buttons, the option menu's
 * done event and the remaining observers. Around onResume and onPause, a stored preference decides
 * whether the window stays awake.
 */
package com.pellavan.android.ui.home.scoring

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.account.AccountDaoFactory
import app.account.ViewModelFactory
import app.ui.bridge.CallbackDispatcher as AdapterStateObserver
import app.dispatch2.CallbackDispatcher
import app.databinding.ButtonsBaseBinding
import app.databinding.MainTabsBinding
import app.databinding.StationListBinding
import app.dialogs.DoneDialogObserver
import app.round.RoundViewModel
import app.round.scoring.RoundSpanSizeLookup
import app.round.scoring.SkTrRoundAdapter
import app.round.scoring.SkeetShotDecoration
import app.round.scoring.TrapShotDecoration
import app.round.RoundViewModelFactory as NewRoundViewModel
import app.round.CursorDecoration
import app.scorepage.ScorePagerAdapter
import app.scoreboard.GridTouchListener
import app.scoreboard.RoundFinishedObserver
import app.scoreboard.ScoreViewModel
import app.scoreboard.ScoringFragmentArgs
import app.scoreboard.ScoringNavObserver
import app.scoreboard.ScoringObserver
import app.scoreboard.ShotResultLongClickListener
import app.scoreboard.TargetDirectionMenuListener
import app.billing.SyncManager
import app.tasks.DataCallback
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.util.AnalyticsTracker

class ScoringFragment : Fragment() {
    lateinit var soundPlayer: AnalyticsTracker
    lateinit var viewModel: ScoreViewModel
    lateinit var repository: SyncManager
    /**
     * Nullable rather than lateinit; it is assigned in onCreateView and read with a safe call in
     * onResume.
     */
    @JvmField var prefs: SharedPreferences? = null
    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        soundPlayer = AnalyticsTracker(requireContext())
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Throws IllegalArgumentException if the fragment is not attached to an activity.
        val application = requireNotNull(activity).application
        val dao = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)
        val factory = ViewModelFactory(application, dao, 5)
        // Built on the fragment's own viewModelStore, so this score model is not shared with other
        // fragments in the graph.
        viewModel = ViewModelProvider(viewModelStore, factory)[ScoreViewModel::class.java]
        val binding: ViewDataBinding
        val args by navArgs<ScoringFragmentArgs>()
        repository = SyncManager.getInstance(requireContext(), dao)
        // A null sheet means a new round, otherwise an existing one is being edited; the chosen
        // graph id decides which back stack entry owns the shared round model.
        val rootNav = if (args.sheet == null) R.id.new_round_graph else R.id.edit_round_graph
        // Lazy because getBackStackEntry throws if that graph is not on the back stack; the lookup
        // runs only when the round model is first read.
        val backStackEntry by lazy {
            findNavController().getBackStackEntry(rootNav)
        }
        // Scoping to the graph's back stack entry lets every fragment in that graph get the same
        // RoundViewModel; the factory runs only when none exists yet.
        val roundModelLazy = viewModels<RoundViewModel>(
            ownerProducer = { backStackEntry },
            factoryProducer = {
                NewRoundViewModel(
                        dao, application, args.event, args.sheet, args.round, args.cursor
                )
            }
        )
        // The Lazy itself is kept in roundModelLazy and handed to listeners and observers, while
        // this delegate gives direct access here.
        val roundModel by roundModelLazy
        // For a new round the discipline comes from the live round, for an edit from the
        // navigation argument; a null at either source falls back to AMERICAN_TRAP, so editing
        // with args.round null gives the grid layout.
        val discipline = when (args.sheet) {
            null -> roundModel.roundLive.value?.discipline
                    ?: Discipline.AMERICAN_TRAP
            else -> args.round?.discipline ?: Discipline.AMERICAN_TRAP
        }
        // The trailing .let {} makes this when an expression, so the compiler demands a branch for
        // every Discipline value and can prove binding is assigned exactly once.
        when (discipline) {
            Discipline.AMERICAN_TRAP, Discipline.AMERICAN_TRAP_DOUBLES,
                Discipline.SINGLE_BARREL, Discipline.DOUBLE_BARREL,
                Discipline.WOBBLE_TRAP, Discipline.DOUBLE_RISE,
                Discipline.OLYMPIC_TRAP, Discipline.OLYMPIC_DOUBLE_TRAP,
                Discipline.DOWN_THE_LINE, Discipline.AMERICAN_SKEET,
                Discipline.WOBBLE_SKEET, Discipline.OLYMPIC_SKEET, Discipline.SKEET_SHOOT_OFF,
                Discipline.OLYMPIC_SKEET_FINAL, Discipline.SKEET_DOUBLES,
                Discipline.ENGLISH_SKEET, Discipline.OLYMPIC_SKEET_PRE_2012,
                Discipline.SPORTRAP, Discipline.FIVE_STAND -> {
                binding = DataBindingUtil.inflate<StationListBinding>(
                        inflater, R.layout.fragment_scoring_sk_tr, container, false)
                binding.lifecycleOwner = viewLifecycleOwner
                binding.setItemModel(viewModel)
                // A tapped cell reports its row and column, which become the round's cursor.
                val adapter = SkTrRoundAdapter(requireContext(),
                        { rowIndex, colIndex -> roundModel.setCursor(rowIndex, colIndex) })
                binding.mItemsRecyclerView.adapter = adapter
                // The same span count goes to the grid and to RoundSpanSizeLookup, so per-item
                // span sizes are computed against the real column count.
                val spanCount = adapter.getShotsPerRound(discipline)
                val layoutManager = GridLayoutManager(activity, spanCount)
                layoutManager.spanSizeLookup = RoundSpanSizeLookup(adapter, spanCount)
                binding.mItemsRecyclerView.layoutManager = layoutManager
                // Trap-category disciplines get TrapShotDecoration and all others in this branch
                // get SkeetShotDecoration.
                val spacingDecoration =
                        if (discipline.category == Discipline.Category.TRAP) TrapShotDecoration(
                                6, discipline
                        ) else SkeetShotDecoration(
                                3, discipline
                        )
                binding.mItemsRecyclerView.addItemDecoration(spacingDecoration)
                val roundCursorDivider = ContextCompat.getDrawable(
                        requireContext(), R.drawable.shape_cursor)
                // getDrawable may return null, in which case the cursor decoration is not added.
                if (roundCursorDivider != null) {
                    binding.mItemsRecyclerView.addItemDecoration(
                            CursorDecoration(roundCursorDivider))
                }
                // Observing with viewLifecycleOwner detaches the observer when the view is
                // destroyed, even if the fragment survives.
                roundModel.screenState.observe(viewLifecycleOwner, AdapterStateObserver(adapter, this))
                binding.mItemsRecyclerView.setOnTouchListener(
                        GridTouchListener(this, layoutManager, roundModelLazy))
                setupScoreButtons(binding.mFooterView, discipline)
            }
            Discipline.COMPAK_SPORTING, Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING, Discipline.SUPER_SPORTING -> {
                binding = DataBindingUtil.inflate<MainTabsBinding>(
                        inflater, R.layout.fragment_scoring_sp, container, false)
                binding.lifecycleOwner = viewLifecycleOwner
                binding.setScoreModel(viewModel)
                // A snapshot of score ids at view creation; if scores have not loaded yet the
                // pager starts with an empty list.
                val stationIds = ArrayList(
                        roundModel.scoresLive.value?.map { it.id } ?: listOf())
                val adapter = ScorePagerAdapter(rootNav, stationIds, true, childFragmentManager,
                        lifecycle)
                binding.viewPager.adapter = adapter
                roundModel.screenState.observe(viewLifecycleOwner, DataCallback(this, adapter, binding))
                binding.tabLayout.setTabRippleColor(null)
                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Page positions are offset by one from score indexes: position 3 reads
                        // score 2, and position 0 gives -1, which getOrNull turns into null and an
                        // early return.
                        val itemIndex = position - 1
                        val firstBlankShotIndex = roundModel.scoresLive.value?.getOrNull(itemIndex)?.shots
                                ?.indexOfFirst { it.result == ShotResult.NOT_ATTEMPTED } ?: return
                        // indexOfFirst yields -1 when every shot already has a result, and the
                        // cursor is then left where it is; shots of which only the third is
                        // NOT_ATTEMPTED give index 2.
                        if (firstBlankShotIndex != -1) {
                            // Posted: the cursor's new screen state re-attaches the tab mediator,
                            // whose page callback may not be added or removed while the pager is
                            // still dispatching this selection.
                            binding.viewPager.post { roundModel.setCursor(itemIndex, firstBlankShotIndex) }
                        }
                    }
                })
                roundModel.selectedIndex.observe(viewLifecycleOwner, CallbackDispatcher(binding))
                setupScoreButtons(binding.scoreButtons, discipline)
            }
        }.let {}
        // The observers from here on are shared by both layouts; roundModel was already read in
        // the branch above, so its lazy back stack lookup has resolved.
        viewModel.stationTotals.observe(viewLifecycleOwner, CallbackDispatcher(this))
        roundModel.stationLive.observe(viewLifecycleOwner,
                ScoringNavObserver(roundModelLazy, this, rootNav))
        viewModel.isTargetVisible.observe(viewLifecycleOwner,
                ScoringObserver(this, roundModelLazy, 1))
        roundModel.selectedScore.observe(viewLifecycleOwner,
                ScoringNavObserver(this, rootNav, roundModelLazy))
        viewModel.isStationVisible.observe(viewLifecycleOwner,
                ScoringObserver(this, roundModelLazy, 2))
        viewModel.shotResultDirection.observe(viewLifecycleOwner,
                ScoringObserver(this, roundModelLazy, 3))
        viewModel.isPairVisible.observe(viewLifecycleOwner,
                ScoringObserver(this, roundModelLazy, 0))
        // The last argument is true only when an existing sheet is being edited.
        viewModel.isPreviousEnabled.observe(viewLifecycleOwner,
                RoundFinishedObserver(this, roundModelLazy, args.sheet != null))
        viewModel.doneEvent.observe(viewLifecycleOwner,
                DoneDialogObserver(this, roundModel, inflater, container))
        // binding was assigned by whichever branch ran, so this is the root of the inflated
        // layout.
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the done item never appears.
        setHasOptionsMenu(true)
    }


    /**
     * Trap-category disciplines get long-click handlers on the first and third buttons; only the
     * two disciplines below show the second button, each with its own icon and long-click handler.
     */
    fun setupScoreButtons(binding: ButtonsBaseBinding, discipline: Discipline) {
        if (discipline.category == Discipline.Category.TRAP) {
            binding.thirdButton.setOnLongClickListener(ShotResultLongClickListener(this, 0))
            binding.firstButton.setOnLongClickListener(ShotResultLongClickListener(this, 1))
        }
        // only down the line and olympic trap show the second button
        when (discipline) {
            Discipline.DOWN_THE_LINE, Discipline.OLYMPIC_TRAP -> {
                binding.secondButton.visibility = View.VISIBLE
                // The outer branch admits only DOWN_THE_LINE and OLYMPIC_TRAP, so this else always
                // means OLYMPIC_TRAP.
                val icon = when (discipline) {
                    Discipline.DOWN_THE_LINE -> R.drawable.ic_two_black_24dp
                    else -> R.drawable.ic_clear_black_24dp
                }
                binding.secondButton.setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(requireContext(), icon), null, null
                )
                binding.secondButton.setOnLongClickListener(ShotResultLongClickListener(this, 2))
            }
            else -> binding.secondButton.visibility = View.GONE
        }
    }

    /**
     * Anchors the directional miss menu on the given view and hands the chosen item to a listener
     * along with the shot result; always returns true.
     */
    fun showMissMenu(view: View, result: ShotResult): Boolean {
        PopupMenu(activity, view).apply {
            menuInflater.inflate(R.menu.directional_miss_menu, menu)
            setOnMenuItemClickListener(TargetDirectionMenuListener(this@ScoringFragment, result))
        }.show()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // postValue delivers the event on the main thread later, where the doneEvent observer
        // registered in onCreateView receives it.
        if (item.itemId == R.id.done_menu_item) {
            viewModel.doneEvent.postValue(true)
        }
        // Returns false for every item, including the done item.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_done_menu, menu)
    }

    override fun onResume() {
        super.onResume()
        // An absent preference counts as false, so the screen is kept on only when it was stored
        // as true.
        if (prefs?.getBoolean("com.pellavan.android.IS_AUTO_LOCK_DISABLED", false) == true) {
            activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared unconditionally, so the keep-on flag never outlasts the fragment's resumed
        // state; clearing an unset flag has no effect.
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /**
         * Looking up a menu id that is not one of these five returns null.
         */
        val directionsByMenuId = mapOf(
                R.id.miss_hard_left_menu_item to TargetDirection.HARD_LEFT,
                R.id.miss_soft_left_menu_item to TargetDirection.SOFT_LEFT,
                R.id.miss_center_menu_item to TargetDirection.CENTER,
                R.id.miss_soft_right_menu_item to TargetDirection.SOFT_RIGHT,
                R.id.miss_hard_right_menu_item to TargetDirection.HARD_RIGHT
        )

        /** The round model behind the fragment's lazy delegate, for the Java listeners. */
        @JvmStatic
        fun scoringViewModel(roundViewModel: Lazy<RoundViewModel>): RoundViewModel = roundViewModel.value
    }
}
