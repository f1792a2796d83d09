/*
 * Shows one event with its share code and buttons to copy or share that code, backed by an
 * EventShareViewModel built from the event navigation argument. onCreateView inflates the layout
 * and gets the view model through a factory. It then creates two callbacks that write into the
 * view model's LiveData, submits a list of items built once per view to the adapter, and observes
 * doneState, shareState and messageState. The done menu item only sets doneState, and the menu
 * callbacks run only because onCreate calls setHasOptionsMenu.
 */
package com.pellavan.android.ui.home.sharing.share_code

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.adapter.SelectableDecoration
import com.pellavan.android.R
import com.pellavan.android.util.AnalyticsTracker
import app.viewmodel.AuthActionClickListener
import app.sharecode.UuidIgnoringAction
import app.databinding.RecyclerBinding2
import app.reviews.ViewModelFactory
import app.sharecode.EventShareViewModel
import app.sharecode.ShareCodeAdapter
import app.sharecode.ShareCodeFragmentArgs
import app.sharecode.Notice
import app.sharecode.ShareCodeObserver
import app.scoring.ScoreSheetPdfRenderer.ShareMedium
import app.billing.ActionCallback
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList

class ShareCodeFragment : Fragment() {

    lateinit var viewModel: EventShareViewModel

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding: RecyclerBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_share_code, group, false)

        // requireNotNull throws IllegalArgumentException if the fragment is not attached to an
        // activity at this point.
        val application = requireNotNull(activity).application
        val event = navArgs<ShareCodeFragmentArgs>().value.event

        val factory = ViewModelFactory(application, event)
        // The provider is scoped to this fragment, so the factory is used only when no
        // EventShareViewModel exists yet in the fragment's store; a recreated view reuses the
        // existing instance.
        viewModel = ViewModelProvider(this, factory).get(EventShareViewModel::class.java)
        // Using the view lifecycle stops binding updates when the view is destroyed, even if the
        // fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setListener(viewModel)

        // ACTION CREATE AND SET ADAPTER
        val context = requireContext()
        // COPY THE EVENT CODE TO THE CLIPBOARD
        val copyCallback = object : ActionCallback {
            override fun onAction() {
                // The as? cast gives null when the service is unavailable or of another type, and
                // then neither the clip nor the message is set.
                val manager = viewModel.getApplication<Application>()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (manager != null) {
                    val code = EventShareViewModel.getCode(viewModel.event)
                    manager.setPrimaryClip(ClipData.newPlainText(ShareMedium.CODE.label, code))
                    // Writing messageState notifies the observer registered on it further down;
                    // LiveData.value must be set on the main thread, which holds for click
                    // callbacks.
                    viewModel.messageState.value =
                        viewModel.getApplication<Application>().getString(R.string.copied_to_clipboard)
                }
            }
        }
        // SHARE THE EVENT CODE
        val shareCallback = object : ActionCallback {
            override fun onAction() {
                viewModel.shareState.value = EventShareViewModel.getCode(viewModel.event)
                // The share event is logged with no parameters, right after shareState takes the
                // code.
                viewModel.shareManager.logEvent(AnalyticsTracker.AnalyticsEvent.SHARE_EVENT, null)
            }
        }
        // The same two callback objects go to the adapter here and into the ActionItems below.
        val adapter = ShareCodeAdapter(context, copyCallback, shareCallback)
        binding.recyclerView.adapter = adapter

        // SHOW THE EVENT WITH ITS CODE AND ACTIONS
        val sharedEvent = viewModel.event
        // Insertion order is display order: header, label, code, copy, share, footer.
        val items = ArrayList<Notice>()
        items.add(
            Notice.EventHeaderItem(
                AuthActionClickListener(UuidIgnoringAction.INSTANCE, 10),
                sharedEvent.id,
                SimpleDateFormat.getDateInstance(DateFormat.LONG).format(sharedEvent.date),
                0,
                context.resources.getQuantityString(
                    R.plurals.number_of_groups_format,
                    sharedEvent.sheets.size,
                    sharedEvent.sheets.size
                ),
                sharedEvent.title,
                sharedEvent.location
            )
        )
        items.addAll(
            listOf(
                Notice.PinnedNotice(context.getString(R.string.event_code)),
                Notice.CodeItem(EventShareViewModel.getCode(sharedEvent)),
                Notice.ActionItem(context.getString(R.string.copy), copyCallback, false),
                Notice.ActionItem(context.getString(R.string.share), shareCallback, true),
                Notice.ArchivedNotice(context.getString(R.string.event_code_footer))
            )
        )
        adapter.submitList(items)

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so each
        // onCreateView registers them again without piling up duplicates.
        viewModel.doneState.observe(viewLifecycleOwner, ShareCodeObserver(this, 0))

        viewModel.shareState.observe(viewLifecycleOwner, ShareCodeObserver(this, 1))

        viewModel.messageState.observe(viewLifecycleOwner, ShareCodeObserver(this, 2))

        // SET DIVIDERS
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)?.run {
            binding.recyclerView.addItemDecoration(SelectableDecoration(this, 6))
        }

        return binding.root
    }

    /**
     * Returns false in every case, so the item is reported as not consumed and other handlers
     * still see it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.done_menu_item -> viewModel.doneState.value = true
        }

        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_done_menu, menu)
    }

    companion object {
        const val requestCode = 0
    }
}
