/*
 * Shows a data-bound form for creating or editing a sheet, depending on whether a sheet was passed
 * in the navigation arguments. onCreateView reads the navigation arguments, builds a DAO and a
 * view model factory from them, and gets the view model. It then binds the view model to the
 * layout and attaches observers to its focus and saved signals. onStart asks the view model to
 * focus the title, and the options menu shows Next or Save, both leading to onClickSaveOrNext. The
 * view model is set only in onCreateView, so onStart and the menu handlers rely on that having run
 * first.
 */
package com.pellavan.android.ui.home.new_sheet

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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.bridge.CallbackDispatcher
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.dao.SyncDao
import app.databinding.NoteEditBindingBase
import kotlinx.coroutines.launch
import app.navigation.NavigationUtil
import app.newsheet.NewSheetArgs
import app.newsheet.NewSheetObserver
import app.newsheet.NewSheetViewModel
import app.newsheet.NewSheetViewModelFactory
import app.newsheet.requestFocusTitle

class NewSheetFragment: Fragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewSheetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never gets onCreateOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: NoteEditBindingBase = DataBindingUtil.inflate(inflater,
            R.layout.fragment_new_sheet, container, false)
        val args: NewSheetArgs by navArgs()

        val application: Application = requireNotNull(this.activity).application
        val dataSource: SyncDao = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)
        val viewModelFactory = NewSheetViewModelFactory(
            args.event, args.sheet,
            dataSource, application, requireContext())

        // The provider is keyed on this fragment's viewModelStore, so a recreated view gets the
        // same instance back and the factory is used only for the first creation.
        viewModel =
            ViewModelProvider(this.viewModelStore, viewModelFactory)[NewSheetViewModel::class.java]

        // The lifecycle owner lets bound LiveData expressions refresh the layout, and using the
        // view's owner stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Observers are tied to viewLifecycleOwner so they are removed with the view and do not
        // pile up when onCreateView runs again.
        viewModel.focusNotesRequest.observe(viewLifecycleOwner, NewSheetObserver(this@NewSheetFragment, 0))
        viewModel.saved.observe(viewLifecycleOwner, NewSheetObserver(this@NewSheetFragment, 1))
        viewModel.focusTitleRequest.observe(viewLifecycleOwner,
            CallbackDispatcher(this, binding))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The coroutine runs in the view model's scope, so it is cancelled only when the view
        // model is cleared, not when the fragment stops.
        viewModel.viewModelScope.launch {
            viewModel.requestFocusTitle()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val args: NewSheetArgs by navArgs()
        // A null sheet argument selects the Next menu, and any non-null sheet selects the Save
        // menu.
        if (args.sheet == null) {
            inflater.inflate(R.menu.action_bar_next_menu, menu)
        } else {
            inflater.inflate(R.menu.action_bar_save_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.let { NavigationUtil.navigateUp(it) }

            R.id.next_menu_item,
            R.id.save_menu_item -> {
                viewModel.onClickSaveOrNext()
            }
        }
        // Returning false means the item is not marked as consumed here, whichever branch ran.
        return false
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

}
