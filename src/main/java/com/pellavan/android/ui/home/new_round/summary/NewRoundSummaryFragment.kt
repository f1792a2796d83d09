/*
 * Builds the new-round summary screen. It inflates a recycler layout and wires a list adapter
 * whose click, move and drag callbacks write into two view models, whose live data the screen then
 * observes. A screen-scoped CourseViewModel holds the course wrapper, selected score, loading and
 * completed flags. A RoundViewModel stored in the new_round_graph back stack entry holds the round
 * and its summary list. The options menu only sets completed or loading, and the observers
 * registered in onCreateView act on those changes.
 */
package com.pellavan.android.ui.home.new_round.summary

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.callbacks.CallbackDispatcher
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.util.AnalyticsTracker
import com.pellavan.android.util.PreferenceKey
import app.databinding.BaseRecyclerBinding as FragmentNewRoundSummaryBinding
import app.adapter.SelectableDecoration
import java.util.UUID
import app.viewmodel.AuthActionClickListener
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import newround.summary.CourseViewModel
import newround.summary.NewRoundSummaryAdapter
import newround.summary.RoundSummaryObserver
import newround.summary.ScoreActionListener
import newround.summary.ScoreDragCallback
import newround.summary.SummaryObserver
import newround.summary.SummaryViewModelFactory

class NewRoundSummaryFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseViewModel
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    companion object {
        /**
         * Passed as the second argument of SummaryViewModelFactory.
         */
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNewRoundSummaryBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_round_summary,
            container,
            false
        )

        // Assigned only when the fragment has a context; the category listener reads it later, so
        // a missing assignment would fail on the first category click.
        context?.let {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
        }

        // Uses this fragment's own viewModelStore, so this instance lives and dies with the
        // fragment rather than the navigation graph.
        viewModel = ViewModelProvider(
            viewModelStore,
            SummaryViewModelFactory(
                requireContext(),
                INITIAL_STATE
            )
        ).get(CourseViewModel::class.java)

        // Builds the RoundViewModel factory from the app database dao and the application, passing
        // null for the remaining four arguments; requireNotNull throws if the fragment has no
        // activity.
        val factoryProducer: (() -> ViewModelProvider.Factory)? = {
            val application = requireNotNull(activity).application
            RoundViewModelFactory(
                AppDatabase.getInstance(application).dao(),
                application,
                null,
                null,
                null,
                null
            )
        }
        // Lazy so the back stack lookup runs once, on first use of summaryViewModel, and both
        // producers below share the same entry; getBackStackEntry throws if new_round_graph is not
        // on the back stack.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.new_round_graph)
        }
        val storeProducer: () -> ViewModelStore = {
            backStackEntry.value.viewModelStore
        }
        val factoryPromise: () -> ViewModelProvider.Factory = {
            factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
        }
        // Nothing is created until .value is read; the instance then lives in the graph entry's
        // store, so any destination in new_round_graph that uses that entry gets the same
        // RoundViewModel.
        val summaryViewModel: Lazy<RoundViewModel> = ViewModelLazy(
            RoundViewModel::class,
            storeProducer,
            factoryPromise
        )

        // Lets data-binding expressions in the layout observe LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Maps a category to its preference key and fallback discipline; the when covers every
        // category, so both vals are always assigned before use.
        val categoryClickListener = AuthActionClickListener({ t: Discipline.Category ->
            val disciplinePreferenceKey: PreferenceKey
            val defaultDiscipline: Discipline
            when (t) {
                Discipline.Category.SPORTING_CLAYS -> {
                    disciplinePreferenceKey = PreferenceKey.DEFAULT_SPORTING_CLAYS_VARIANT
                    defaultDiscipline = Discipline.ENGLISH_SPORTING
                }
                Discipline.Category.TRAP -> {
                    disciplinePreferenceKey = PreferenceKey.DEFAULT_TRAP_VARIANT
                    defaultDiscipline = Discipline.AMERICAN_TRAP
                }
                Discipline.Category.SKEET -> {
                    disciplinePreferenceKey = PreferenceKey.DEFAULT_SKEET_VARIANT
                    defaultDiscipline = Discipline.AMERICAN_SKEET
                }
            }
            // A missing key, or a null result from fromString, falls back to the default, e.g.
            // TRAP with nothing stored sets AMERICAN_TRAP.
            val discipline = sharedPreferences.getString(disciplinePreferenceKey.key, null)
                ?.let { Discipline.fromString(it) }
                ?: defaultDiscipline
            summaryViewModel.value.setDiscipline(discipline)
        }, 2)
        val disciplineClickListener = AuthActionClickListener({ t: Discipline ->
            summaryViewModel.value.setDiscipline(t)
        }, 3)
        // The course is wrapped so that even a null course sets a non-null value on courseWrapper.
        val courseClickListener = AuthActionClickListener({ t: Course? ->
            viewModel.courseWrapper.value = CourseViewModel.CourseWrapper(t)
        }, 1)
        val scoreIdClickListener = AuthActionClickListener({ t: UUID ->
            viewModel.selectedScoreId.value = t
        }, 4)
        val scoreListener = object : ScoreActionListener {
            override fun onScoreAction(scoreId: UUID, section: Int) {
                // Converts the adapter's section position to a section number by subtracting 3 for
                // sporting disciplines and 2 otherwise, e.g. section 5 becomes 2 for sporting and
                // 3 for trap; with no round loaded yet, AMERICAN_TRAP decides the offset.
                val adjustedSection = if (NewRoundSummaryAdapter.isSporting(
                        summaryViewModel.value.roundLive.value?.discipline
                            ?: Discipline.AMERICAN_TRAP
                    )
                ) section - 3 else section - 2
                summaryViewModel.value.moveScore(scoreId, adjustedSection)
            }
        }
        val summaryAdapter =
            NewRoundSummaryAdapter(
                requireNotNull(context),
                categoryClickListener,
                disciplineClickListener,
                scoreIdClickListener,
                scoreListener,
                courseClickListener
            )

        binding.recyclerView.adapter = summaryAdapter

        // Tied to the view lifecycle, so summary updates stop reaching the adapter once the view
        // is destroyed.
        summaryViewModel.value.summaryLive.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this, summaryAdapter)
        )

        val scoreItemTouchHelper = ItemTouchHelper(ScoreDragCallback(summaryAdapter))
        scoreItemTouchHelper.attachToRecyclerView(binding.recyclerView)
        // The divider decoration is added only when the drawable resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)?.let {
            binding.recyclerView.addItemDecoration(
                SelectableDecoration(it, 1)
            )
        }

        viewModel.loading.observe(viewLifecycleOwner, SummaryObserver(this, 0))
        // The observer gets the Lazy itself, so reading selectedScoreId does not by itself create
        // the round view model.
        viewModel.selectedScoreId.observe(
            viewLifecycleOwner,
            RoundSummaryObserver(summaryViewModel, this)
        )
        viewModel.courseWrapper.observe(viewLifecycleOwner, SummaryObserver(this, 1))
        viewModel.completed.observe(viewLifecycleOwner, RoundSummaryObserver(this, summaryViewModel))

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_new_round_summary_menu, menu)
    }

    /**
     * The show-averages item sets completed to true. The start item sets loading to true; before
     * that, a NEW_ROUND event with the discipline's raw value is logged, but only when
     * viewModel.discipline is not null. Every path returns false, so the selection is never marked
     * consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.show_averages_menu_item -> {
                viewModel.completed.value = true
            }
            R.id.start_menu_item -> {
                viewModel.discipline?.run {
                    viewModel.preferences.run {
                        logEvent(AnalyticsTracker.AnalyticsEvent.NEW_ROUND, Bundle().apply {
                            putString("discipline", rawValue)
                        })
                    }
                }
                viewModel.loading.value = true
            }
        }

        return false
    }
}
