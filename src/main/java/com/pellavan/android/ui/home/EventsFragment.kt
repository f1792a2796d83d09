/*
 * Shows the home list of events backed by a fragment-scoped HomeViewModel: the filtered events
 * feed a RecyclerView adapter, item clicks select an event by id, and each of the model's status
 * streams gets its own observer built with a distinct integer. A search view in the action bar and
 * a swipe-to-refresh gesture pass user input to listener objects that hold this fragment. On
 * resume it may launch a review prompt coroutine in the model's scope, keeping the job in
 * syncHelper so onDestroyView can cancel it. onCreateView must run before the other callbacks use
 * viewModel, because it is the one that assigns it.
 */
package com.pellavan.android.ui.home

import app.account.ViewModelFactory
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.billing.FabScrollListener
import app.callbacks.CallbackDispatcher
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.util.AnalyticsTracker
import app.databinding.HomeBindingBase
import app.dispatch.DispatchingCallback
import app.events.EventsAdapter
import app.events.EventsFragmentObserver
import app.events.EventsScreenListener
import app.events.EventsSearchListener
import app.events.maybePromptForReview
import kotlinx.coroutines.launch
import app.viewmodel.AuthActionClickListener
import java.util.Date
import java.util.UUID

class EventsFragment : Fragment() {

    /**
     * Assigned in onCreateView; onResume and onDestroyView read it, so they depend on the view
     * having been created first.
     */
    lateinit var viewModel: HomeViewModel

    companion object {
        /**
         * Maps action bar menu item ids to the view model's menu actions; items with any other id
         * have no entry.
         */
        val menuActionsById = mapOf(
            R.id.create_new_event_menu_item to HomeViewModel.MenuAction.CREATE_NEW_EVENT,
            R.id.add_to_existing_event_menu_item to HomeViewModel.MenuAction.ADD_TO_EXISTING_EVENT,
            R.id.enter_event_code_menu_item to HomeViewModel.MenuAction.ENTER_EVENT_CODE
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_events_menu, menu)
        val color = ContextCompat.getColor(requireContext(), R.color.colorActionBarIconTint)
        val menuSearch = menu.findItem(R.id.action_search)
        menuSearch.icon.setTint(color)
        val menuSearchActionView = menuSearch.actionView as? SearchView
        menuSearchActionView?.apply {
            queryHint = getString(R.string.search_events)
            // Passing false keeps the search field expanded instead of collapsed to an icon, and
            // typed queries go to an EventsSearchListener holding this fragment.
            setIconifiedByDefault(false)
            setOnQueryTextListener(EventsSearchListener(this@EventsFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the search item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // The view model and its scope outlive the view, so the review job is cancelled and
        // cleared here; otherwise it could keep running after the view is gone.
        viewModel.syncHelper?.cancel()
        viewModel.syncHelper = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the review check repeats each time the user returns to this
        // screen.
        maybePromptForReview()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: HomeBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false)
        val application = requireNotNull(activity).application
        val accountDao = AppDatabase.getInstance(application).dao()
        val viewModelFactory = ViewModelFactory(accountDao, application, 2)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Selects the listed event with the given id, if it is present
        val isEventSelected: (UUID) -> Unit = { eventId ->
            val model = viewModel
            val event = model.filteredEvents.value?.firstOrNull { it.id == eventId }
            if (event != null) {
                (model.selectedEvent as MutableLiveData<Event>).value = event
            }
        }
        val itemClickListener = AuthActionClickListener(isEventSelected, 10)
        val adapter = EventsAdapter(itemClickListener)
        binding.recyclerView.adapter = adapter
        // Each status stream below gets its own observer instance, and the integer passed differs
        // per stream for each observer type.
        viewModel.filteredEvents.observe(viewLifecycleOwner, CallbackDispatcher(adapter, binding))
        viewModel.selectedEvent.observe(viewLifecycleOwner, EventsFragmentObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, EventsScreenListener(this, binding, 1))
        viewModel.isEmpty.observe(viewLifecycleOwner, EventsFragmentObserver(this, 1))
        viewModel.isRefreshing.observe(viewLifecycleOwner, EventsFragmentObserver(this, 2))
        viewModel.isError.observe(viewLifecycleOwner, EventsFragmentObserver(this, 3))
        viewModel.hasSearchResults.observe(viewLifecycleOwner, EventsFragmentObserver(this, 4))
        viewModel.isOffline.observe(viewLifecycleOwner, EventsFragmentObserver(this, 5))
        viewModel.isSynced.observe(viewLifecycleOwner, EventsFragmentObserver(this, 6))
        binding.recyclerView.addOnScrollListener(FabScrollListener(binding.fab))
        viewModel.errorMessage.observe(viewLifecycleOwner, EventsFragmentObserver(this, 7))
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(
            EventsScreenListener(
                this,
                binding,
                0
            )
        )
        viewModel.searchHelper.observe(viewLifecycleOwner, DispatchingCallback(binding))
        // The onboarding flag defaults to true, so a missing preference counts as needing
        // onboarding; in that case START_ONBOARDING is logged with no parameters and isOffline is
        // set to true.
        if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(
                "com.pellavan.android.USER_NEEDS_ONBOARDING",
                true
            )
        ) {
            viewModel.permissionChecker.logEvent(AnalyticsTracker.AnalyticsEvent.START_ONBOARDING, null)
            viewModel.isOffline.value = true
        }
        return binding.root
    }

    private fun maybePromptForReview() {
        val context = viewModel.appContext
        // If prefs is null, nothing is read and no job is started.
        viewModel.prefs?.apply {
            val lastScoredRoundTime = getLong("com.pellavan.android.LAST_SCORED_ROUND_AT", 0)
            // A stored time of 0 or less, including the default for a missing key, means no round
            // has been scored.
            val lastScoredRound = if (lastScoredRoundTime <= 0) null else Date(lastScoredRoundTime)
            val lastVersionPrompted =
                getString("com.pellavan.android.LAST_VERSION_PROMPTED_FOR_REVIEW", null)
            val currentVersion = try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                packageInfo.versionName
            } catch (ignore: PackageManager.NameNotFoundException) {
                // A failed package lookup leaves the version null, which by itself blocks the
                // prompt.
                null
            }
            val tenSecondsMillis = 10000L
            // Prompt only right after a round was scored, once per app version, after more than one round
            val dontPromptForReview = lastScoredRound != null &&
                    lastScoredRound.time + tenSecondsMillis >= Date().time &&
                    currentVersion != null &&
                    lastVersionPrompted != currentVersion &&
                    getInt("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED", 0) > 1
            if (dontPromptForReview) {
                // Any earlier review job is cancelled first so only the newest one keeps running,
                // and the new job is stored in syncHelper for onDestroyView to cancel.
                viewModel.syncHelper?.cancel()
                viewModel.syncHelper = viewModel.viewModelScope.launch {
                    viewModel.maybePromptForReview()
                }
            }
        }
    }
}
