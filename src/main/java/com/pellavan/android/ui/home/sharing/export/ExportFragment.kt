/*
 * Builds the export screen from the event, sheet and sharing medium in its navigation arguments,
 * through an ExportViewModel made by a factory. The list adapter's callbacks toggle people in
 * selectedPeople and flip three include flags, all held as LiveData in the view model. The share
 * menu item is enabled only while some row person is selected. Choosing it renders the sheet with
 * the current choices in the view model's scope and reports the result through exportResult,
 * errorMessage and loading.
 */
package com.pellavan.android.ui.home.sharing.export

import app.adapter.SelectableDecoration
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.billing.ActionCallback
import app.billing.FabScrollListener
import app.ui.bridge.CallbackDispatcher
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.LoadingBaseBinding
import ui.export.ExportAdapter
import ui.export.ExportFragmentArgs
import ui.export.ExportObserver
import ui.export.ExportRow
import ui.export.ExportViewModel
import ui.export.PersonInfo
import kotlinx.coroutines.launch
import app.scoring.ScoreSheetPdfRenderer
import app.scoring.SharingOptions
import com.pellavan.android.util.AnalyticsTracker
import app.newsheet.NewSheetViewModelFactory
import app.viewmodel.AuthActionClickListener

class ExportFragment : Fragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var viewModel: ExportViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: LoadingBaseBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_export, container, false)

        val application = requireNotNull(activity).application
        val accountDao = AppDatabase.getInstance(application).dao()

        // The navArgs delegate reads the fragment's arguments lazily, on first access below.
        val args by navArgs<ExportFragmentArgs>()
        val event = args.event
        val sheet = args.sheet
        val sharingMedium = args.sharingMedium

        val viewModelFactory =
                NewSheetViewModelFactory(application, accountDao, event, sheet, sharingMedium)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ExportViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val context = requireContext()
        val personClickListener = AuthActionClickListener({ persInfo: PersonInfo ->
            val list = viewModel.selectedPeople.value?.toMutableList()  // copy the list
            if (list != null) {
                // Toggles by id, for example with ids [a, b] a tap on b finds index 1 and leaves
                // [a], while a tap on c gives index -1 and appends it, leaving [a, b, c].
                val personIndex = list.indexOfFirst { person -> person.id == persInfo.id }
                if (personIndex < 0) {
                    list.add(persInfo)
                } else {
                    list.removeAt(personIndex)
                }
                // Setting a new value notifies every observer of selectedPeople.
                viewModel.selectedPeople.value = list
            }
        }, 8)

        val scoresCallback = ActionCallback {
            // A flag that is still null leaves the tap with no effect; the same holds for the two
            // toggles below.
            val included = viewModel.includeScores.value
            if (included != null) {
                viewModel.includeScores.value = !included
            }
        }
        val totalsCallback = ActionCallback {
            val included = viewModel.includeTotals.value
            if (included != null) {
                viewModel.includeTotals.value = !included
            }
        }
        val roundsCallback = ActionCallback {
            val included = viewModel.includeRounds.value
            if (included != null) {
                viewModel.includeRounds.value = !included
            }
        }
        val exportAdapter = ExportAdapter(context, personClickListener,
                scoresCallback, totalsCallback, roundsCallback)
        binding.recyclerView.adapter = exportAdapter

        viewModel.rows.observe(viewLifecycleOwner, CallbackDispatcher(exportAdapter, this))
        viewModel.exportResult.observe(viewLifecycleOwner, ExportObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, ExportObserver(this, 1))

        // getDrawable may return null, in which case no divider is added.
        ContextCompat.getDrawable(context, R.drawable.shape_divider_horizontal)
                ?.let { binding.recyclerView.addItemDecoration(SelectableDecoration(it, 5)) }

        binding.recyclerView.addOnScrollListener(FabScrollListener(binding.actionButton))

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options-menu callbacks below are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_share_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_menu_item) {
            val selectedPeople = viewModel.selectedPeople.value
            val includeTotals = viewModel.includeTotals.value
            val includeRounds = viewModel.includeRounds.value
            val includeScores = viewModel.includeScores.value
            // A tap does nothing unless all four values are set and at least one person is chosen.
            if (selectedPeople != null
                    && includeTotals != null
                    && includeRounds != null
                    && includeScores != null
                    && selectedPeople.isNotEmpty()) {
                viewModel.viewModelScope.launch {
                    // Renders with the chosen people and options; the share sheet opens from
                    // exportResult, and a failure shows its message.
                    try {
                        // loading is set back to false on both the success and the failure path.
                        viewModel.loading.value = true
                        // The constructor takes the flags in the order scores, rounds, totals,
                        // which differs from the order they are read above.
                        val options = SharingOptions(selectedPeople.map { it.id }, includeScores, includeRounds, includeTotals)
                        val uris = ScoreSheetPdfRenderer(viewModel.getApplication<Application>()).getSharingUris(viewModel.database, viewModel.format, viewModel.event, viewModel.sheet, options)
                        viewModel.loading.value = false
                        // A null result logs nothing and sets no exportResult; loading is already
                        // false by then.
                        uris?.let {
                            // A null sheet means the whole event is shared, so SHARE_EVENT is
                            // logged; otherwise SHARE_SHEET is logged.
                            viewModel.analytics.logEvent(if (viewModel.sheet == null) AnalyticsTracker.AnalyticsEvent.SHARE_EVENT else AnalyticsTracker.AnalyticsEvent.SHARE_SHEET, null)
                            viewModel.exportResult.value = ScoreSheetPdfRenderer.ShareableItem(it, viewModel.format)
                        }
                    } catch (e: Exception) {
                        // Any exception ends loading and shows its localized message, which may be
                        // null.
                        viewModel.loading.value = false
                        viewModel.errorMessage.value = e.localizedMessage
                    }
                }
            }
        }
        
        // Returning false reports the item as not consumed, even after a share was started.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu's iterator, from core-ktx, is turned into a sequence to find the share item.
        val shareItem = menu.iterator().asSequence()
                .firstOrNull { item -> item.itemId == R.id.share_menu_item }
        if (shareItem != null) {
            // Enabled only when rows has a value with people and at least one of them is selected;
            // null rows or null people leave it disabled.
            shareItem.isEnabled = viewModel.rows.value
                    ?.people
                    ?.any(ExportRow::selected) ?: false
        }
    }
}
