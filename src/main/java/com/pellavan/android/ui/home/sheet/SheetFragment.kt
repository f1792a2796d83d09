/*
 * Shows one sheet of an event as a list of rounds, backed by a SheetViewModel built from the
 * database DAO and the event and sheet navigation arguments. onCreateView connects the adapter, a
 * divider, swipe-to-refresh, a scroll listener for the floating button and observers on many of
 * the view model's LiveData fields. Each observer gets the fragment and an integer, and some also
 * get the navigation args. Row clicks and menu choices only write into the view model: a clicked
 * round id is looked up in the current sheet and posted to roundState. Five of the seven menu
 * items map to a ShareMedium passed to onShare.
 */
package com.pellavan.android.ui.home.sheet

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
import com.pellavan.android.data.model.round.Round
import app.viewmodel.AuthActionClickListener
import app.viewmodel.SelectableItemFilter
import app.viewmodel.AuthDialogFragment
import app.databinding.SheetListBindingBase
import app.event.ViewModelFactory as SheetViewModelFactory
import app.ui.bridge.CallbackDispatcher as SheetRefreshListener
import app.dispatch2.CallbackDispatcher as ViewObserver
import app.scoring.ScoreSheetPdfRenderer.ShareMedium
import app.sheet.SheetAdapter
import app.sheet.SheetArgsObserver
import app.sheet.SheetFragmentArgs
import app.sheet.SheetObserver
import app.sheet.SheetUpdateAction
import app.sheet.SheetViewModel
import app.billing.FabScrollListener
import java.util.UUID

class SheetFragment : Fragment() {

    @JvmField var dialog: AuthDialogFragment? = null

    lateinit var viewModel: SheetViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SheetListBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sheet, container, false)

        val application = requireNotNull(activity).application
        // The DAO from the database singleton is passed to the view model factory as its data
        // source.
        val dataSource = AppDatabase.getInstance(application).dao()

        // The args delegate is kept as a whole, not just its value, because several
        // SheetArgsObservers below receive it.
        val args = navArgs<SheetFragmentArgs>()
        val event = args.value.event
        val sheet = args.value.sheet

        val factory = SheetViewModelFactory(dataSource, application, event, sheet)
        // The provider is scoped to this fragment, so the factory runs only when no SheetViewModel
        // exists yet in the fragment's store.
        viewModel = ViewModelProvider(this, factory).get(SheetViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel

        // CREATE AND SET ADAPTER
        val context = requireContext()
        val adapter = SheetAdapter(
            context,
            // OPEN THE CLICKED ROUND
            AuthActionClickListener({ roundId: UUID ->
                viewModel
                    .sheetLiveData
                    .value
                    ?.rounds
                    ?.find { round -> round.id == roundId }
                    ?.also { round -> (viewModel.roundState as MutableLiveData<Round>).value = round }
            }, 10))
        binding.recyclerView.adapter = adapter

        viewModel.sheetLiveData.observe(viewLifecycleOwner, ViewObserver(adapter))

        // SET DIVIDERS
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)?.run {
            // A null drawable skips the divider.
            binding.recyclerView.addItemDecoration(SelectableItemFilter(this, 3))
        }

        // All observers use viewLifecycleOwner, so they detach with the view and are added again
        // on the next onCreateView.
        viewModel.sheetState.observe(viewLifecycleOwner, SheetArgsObserver(this, args, 1))

        viewModel.purchaseRequest.observe(viewLifecycleOwner, SheetObserver(this, 3))

        viewModel.roundState.observe(viewLifecycleOwner, SheetArgsObserver(this, args, 2))

        viewModel.signInRequired.observe(viewLifecycleOwner, SheetObserver(this, 4))

        viewModel.showPaywall.observe(viewLifecycleOwner, SheetObserver(this, 5))

        viewModel.busy.observe(viewLifecycleOwner, SheetObserver(this, 6))

        viewModel.shareResult.observe(viewLifecycleOwner, SheetObserver(this, 7))

        viewModel.shareType.observe(viewLifecycleOwner, SheetArgsObserver(this, args, 3))

        viewModel.closeEvent.observe(viewLifecycleOwner, SheetObserver(this, 8))

        viewModel.selectedSheet.observe(viewLifecycleOwner, SheetArgsObserver(this, args, 0))

        viewModel.deleteRequested.observe(viewLifecycleOwner, SheetObserver(this, 0))

        viewModel.deleted.observe(viewLifecycleOwner, SheetObserver(this, 1))

        // NEW ROUND BUTTON REACTS TO SCROLLING
        binding.recyclerView.addOnScrollListener(FabScrollListener(binding.fab))
        viewModel.errorMessage.observe(viewLifecycleOwner, SheetObserver(this, 2))


        // SET REFRESH ACTION
        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The refresh listener keeps the fragment and binding, so it can reach both when the
            // user pulls to refresh.
            setOnRefreshListener(SheetRefreshListener(this@SheetFragment, binding))
        }

        viewModel.exporter.observe(viewLifecycleOwner, ViewObserver(binding))

        return binding.root
    }

    /**
     * The when is an expression: the five share items yield a ShareMedium, while delete, edit and
     * unknown ids yield null. The ?.also then calls onShare only for a non-null medium, for
     * example pdf_menu_item gives ShareMedium.PDF and then onShare(PDF).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.excel_menu_item -> ShareMedium.CSV
            R.id.pdf_menu_item -> ShareMedium.PDF
            R.id.photo_menu_item -> ShareMedium.PHOTO
            R.id.link_menu_item -> ShareMedium.LINK
            R.id.code_menu_item -> ShareMedium.CODE
            R.id.delete_menu_item -> {
                // Only raises the request; the observer registered on deleteRequested reacts to
                // it.
                viewModel.deleteRequested.value = true
                null
            }
            R.id.edit_menu_item -> {
                // Uses the currently loaded sheet and does nothing while sheetLiveData has no
                // value; otherwise it hands the sheet and a SheetUpdateAction to runIfAllowed.
                viewModel
                    .sheetLiveData
                    .value
                    ?.let { sheet -> viewModel.runIfAllowed(sheet, SheetUpdateAction(viewModel, sheet)) }
                null
            }
            else -> null
        }?.also { viewModel.onShare(it) }

        // Always returns false, so the item is not reported as consumed, including for handled
        // ids.
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Needed so the sheet menu is inflated and its selections reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_sheet_menu, menu)
    }

    companion object {
        const val requestCode = 0
    }
}
