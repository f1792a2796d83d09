/*
 * Builds the screen for creating or editing an event: it inflates a data-bound layout, builds a
 * fragment-scoped view model from an optional existing event passed as a navigation argument, and
 * connects four view-model streams to observers tied to the view's lifecycle. The options menu
 * shows a next action when no existing event was passed and a save action otherwise, and both
 * route to the same view-model handler.
 */
package com.pellavan.android.ui.home.new_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.LoginFormBindingBase as FragmentNewEventBinding
import app.event.FocusTitleCoroutine
import app.event.NewEventFragmentArgs
import app.event.NewEventObserver
import app.event.NewEventViewModel
import app.event.ViewModelFactory as NewEventViewModelFactory
import app.account.AccountDaoFactory
import app.account.BindingInflater
import app.navigation.NavigationUtil
import app.callbacks.CallbackDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NewEventFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier, such as from a menu callback or onDestroy
     * before any view was created, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewEventViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = BindingInflater.inflate(
            inflater, "inflater", inflater, R.layout.fragment_new_event, container, false,
            "inflate(inflater, R.layo\u2026_event, container, false)"
        ) as FragmentNewEventBinding

        // The navArgs delegate reads the fragment's arguments lazily, on first access of args.
        val args: NewEventFragmentArgs by navArgs()

        val application = requireNotNull(activity).application

        val dao = AccountDaoFactory.create(application, "application", AppDatabase.Companion, application)
        val existingEvent = args.existingEvent
        val factory = NewEventViewModelFactory(existingEvent, dao, application, requireContext())
        // Scoped to this fragment's own store, so the view model outlives view re-creation, and
        // the factory, with its existingEvent, is used only when no instance exists yet.
        viewModel = ViewModelProvider(viewModelStore, factory).get(NewEventViewModel::class.java)

        // With the view lifecycle owner set, LiveData-backed binding expressions stop updating
        // once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        // Observers bound to viewLifecycleOwner are removed with the view, so re-creating the view
        // does not stack duplicate observers; each NewEventObserver gets the fragment plus a
        // distinct index of 0, 1 or 2.
        viewModel.focusTitle.observe(viewLifecycleOwner, NewEventObserver(this, ZERO_INDEX))
        viewModel.savedEvent.observe(viewLifecycleOwner, NewEventObserver(this, 1))
        viewModel.navigateNext.observe(viewLifecycleOwner, NewEventObserver(this, 2))
        viewModel.focusTitleRequested.observe(viewLifecycleOwner, CallbackDispatcher(this, dataBinding))

        return dataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Launched in the view model's scope rather than a fragment scope, after super.onDestroy
        // has run.
        viewModel.viewModelScope.launch(block = FocusTitleCoroutine(viewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val args: NewEventFragmentArgs by navArgs()
        inflater.inflate(
            if (args.existingEvent == null) {
                R.menu.action_bar_next_menu
            } else {
                R.menu.action_bar_save_menu
            },
            menu
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_menu_item, R.id.next_menu_item -> {
                viewModel.onClickSaveOrNext()
            }
            android.R.id.home -> {
                // Does nothing when the fragment is detached and activity is null.
                activity?.let { NavigationUtil.navigateUp(it) }
            }
        }
        // Returning false even for handled items leaves the selection unconsumed, so normal menu
        // processing continues.
        return false
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
