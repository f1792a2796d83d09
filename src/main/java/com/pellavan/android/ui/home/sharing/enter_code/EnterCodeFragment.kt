/*
 * Builds the code-entry screen: it inflates the bound layout, gets an EnterCodeViewModel from a
 * factory given the app's DAO, and fills a list whose click listener saves the tapped event by its
 * id. The view model's LiveData (events, search query, focus request, error, saved event) is
 * observed with the view's lifecycle, so updates stop once the view is destroyed. onStart runs a
 * search each time the fragment starts, so it needs viewModel, which onCreateView assigns first.
 */
package com.pellavan.android.ui.home.sharing.enter_code

import app.account.ViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.bridge.CallbackDispatcher
import app.chooseevent.EventsAdapterObserver
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.BaseSearchBinding
import app.sharing.enter_code.EnterCodeObserver
import app.sharing.enter_code.EnterCodeViewModel
import app.sharing.enter_code.saveEvent
import app.events.EventsAdapter
import java.util.UUID
import kotlinx.coroutines.launch
import app.viewmodel.AuthActionClickListener

class EnterCodeFragment : Fragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Only onCreateView assigns this, and onStart reads it, so onCreateView must run before
     * onStart.
     */
    lateinit var viewModel: EnterCodeViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: BaseSearchBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_enter_code, container, false)

        // requireNotNull throws IllegalArgumentException when the fragment has no activity.
        val application = requireNotNull(activity).application
        val accountDao = AppDatabase.getInstance(application).dao()
        val viewModelFactory = ViewModelFactory(application, accountDao, 6)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(EnterCodeViewModel::class.java)
        // Tying the binding to the view's lifecycle stops bound LiveData from updating a destroyed
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val listener = AuthActionClickListener({ eventId: UUID ->
            viewModel.viewModelScope.launch {
                viewModel.saveEvent(this, eventId)
            }
        }, 10)
        val eventsAdapter = EventsAdapter(listener)
        binding.recyclerView.adapter = eventsAdapter

        viewModel.events.observe(viewLifecycleOwner, EventsAdapterObserver(eventsAdapter, 1))

        viewModel.searchQuery.observe(viewLifecycleOwner,
                EnterCodeObserver(this, 0))

        viewModel.searchFocusRequested.observe(viewLifecycleOwner, CallbackDispatcher(this, binding))
        viewModel.errorMessage.observe(viewLifecycleOwner, EnterCodeObserver(this, 1))
        viewModel.savedEvent.observe(viewLifecycleOwner, EnterCodeObserver(this, 2))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every start, the search repeats each time the user comes back to
        // the screen.
        viewModel.viewModelScope.launch {
            viewModel.searchEvents()
        }
    }
}
