/*
 * Shows one event, taken from the navigation arguments, with its sheets in a refreshable list, and
 * offers edit, delete and share actions in the options menu. An EventViewModel built from the dao,
 * the application and that event holds the state. The fragment binds it to the layout, feeds
 * eventWithSheets into an EventItemAdapter and writes clicked sheets back into selectedSheet. Most
 * of the other LiveData are observed through EventFragmentObserver instances, each given its own
 * integer, so the reactions to those values live in that observer rather than here.
 */
package com.pellavan.android.ui.home.event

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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.sheet.Sheet
import app.databinding.RefreshableListBinding
import ui.home.event.EventFragmentArgs
import ui.home.event.EventItemAdapter
import ui.home.event.EventFragmentObserver as EventObserver
import ui.home.event.EventViewModel
import app.signin.ViewModelFactory as EventViewModelFactory
import app.callbacks.CallbackDispatcher as RefreshListener
import app.dispatch.DispatchingCallback as UpdateObserver
import app.scoring.ScoreSheetPdfRenderer.ShareMedium.CODE
import app.scoring.ScoreSheetPdfRenderer.ShareMedium.CSV
import app.scoring.ScoreSheetPdfRenderer.ShareMedium.LINK
import app.scoring.ScoreSheetPdfRenderer.ShareMedium.PDF
import app.scoring.ScoreSheetPdfRenderer.ShareMedium.PHOTO
import app.viewmodel.AuthDialogFragment
import app.viewmodel.AuthActionClickListener as ClickListener
import app.viewmodel.SelectableItemFilter as DividerDecoration
import app.billing.FabScrollListener
import java.util.UUID

class EventFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var formatter: AuthDialogFragment
    /**
     * Assigned only in onCreateView and read by onOptionsItemSelected, so touching it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EventViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, Android does not invoke onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: RefreshableListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false)
        val application = requireNotNull(activity).application
        val repository = AppDatabase.getInstance(application).dao()
        // The navArgs delegate reads the arguments bundle lazily, when args.event is first
        // accessed, and fails at that point if the fragment was opened without arguments.
        val args: EventFragmentArgs by navArgs()
        val event = args.event
        // The factory is used only when no EventViewModel exists yet, so after recreation the
        // fragment gets back the existing view model with the event it was first built for.
        viewModel = ViewModelProvider(
            this,
            EventViewModelFactory(
                repository,
                application, event
            )
        ).get(EventViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Inside apply, a bare viewModel would mean the binding's own property, so the
            // qualified this@EventFragment is needed to reach the fragment's field.
            viewModel = this@EventFragment.viewModel
        }

        val eventAdapter = EventItemAdapter(
            requireContext(),
            ClickListener({ sheetId: UUID ->
                // Selects the clicked sheet of the shown event
                val sheet = viewModel.eventWithSheets.value?.sheets?.firstOrNull { it.id == sheetId }
                // A click arriving before the sheets load, or an id not among them, leaves the
                // selection unchanged. The cast only works if selectedSheet is really a
                // MutableLiveData.
                if (sheet != null) {
                    (viewModel.selectedSheet as MutableLiveData<Sheet>).value = sheet
                }
            }, 10),
            false
        )
        binding.recyclerView.apply {
            adapter = eventAdapter
            // getDrawable can return null, and in that case the list is shown without dividers
            // rather than failing.
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)?.let {
                addItemDecoration(DividerDecoration(it, 1))
            }
        }
        // Each new eventWithSheets value is passed to the adapter, which keeps the list in step
        // with the database.
        viewModel.eventWithSheets.observe(viewLifecycleOwner, UpdateObserver(eventAdapter))
        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver(this, 4))
        viewModel.shareFormat.observe(viewLifecycleOwner, EventObserver(this, 5))
        viewModel.selectedSheet.observe(viewLifecycleOwner, EventObserver(this, 6))
        viewModel.openEvent.observe(viewLifecycleOwner, EventObserver(this, 7))
        viewModel.loginRequired.observe(viewLifecycleOwner, EventObserver(this, 8))
        viewModel.showDialog.observe(viewLifecycleOwner, EventObserver(this, 9))
        viewModel.signUpRequested.observe(viewLifecycleOwner, EventObserver(this, 10))
        viewModel.deleteConfirmed.observe(viewLifecycleOwner, EventObserver(this, 11))
        viewModel.dismissed.observe(viewLifecycleOwner, EventObserver(this, 12))
        viewModel.shareResult.observe(viewLifecycleOwner, EventObserver(this, 0))
        viewModel.pendingShareType.observe(viewLifecycleOwner, EventObserver(this, 1))
        viewModel.shareSuccess.observe(viewLifecycleOwner, EventObserver(this, 2))

        binding.recyclerView.addOnScrollListener(FabScrollListener(binding.fab))
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver(this, 3))
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The refresh listener receives both this fragment and the binding, so it can reach
            // the view model and the refresh layout's state.
            setOnRefreshListener(RefreshListener(this@EventFragment, binding))
        }

        // The same dispatching observer is used here with the binding instead of the adapter, so
        // exportHelper changes go to the layout.
        viewModel.exportHelper.observe(viewLifecycleOwner, UpdateObserver(binding))
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_event_menu, menu)
    }

    /**
     * Each branch returns false, which reports the item as not consumed even after acting on it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_menu_item -> {
                // If eventWithSheets has no value yet, nothing happens. Otherwise
                // forwardToEditEvent runs only when checkEditPermission invokes the callback.
                viewModel.eventWithSheets.value?.let { event ->
                    viewModel.checkEditPermission(event) { viewModel.forwardToEditEvent(event) }
                }
                false
            }
            R.id.delete_menu_item -> {
                // Setting the value directly fires the deleteConfirmed observer registered in
                // onCreateView. Menu callbacks run on the main thread, as a direct LiveData write
                // requires.
                viewModel.deleteConfirmed.value = true
                false
            }
            // let { false } starts the share and then turns the branch's value into false. Each
            // share menu entry maps to exactly one ShareMedium.
            R.id.code_menu_item -> viewModel.onClickShare(CODE).let { false }
            R.id.link_menu_item -> viewModel.onClickShare(LINK).let { false }
            R.id.photo_menu_item -> viewModel.onClickShare(PHOTO).let { false }
            R.id.pdf_menu_item -> viewModel.onClickShare(PDF).let { false }
            R.id.excel_menu_item -> viewModel.onClickShare(CSV).let { false }
            else -> false
        }
    }
}
