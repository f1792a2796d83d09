/*
 * Shows a list of events for the user to choose from. It inflates a data-bound layout and gets an
 * ActionViewModel from a ViewModelFactory built on the database dao. The view model is wired to
 * both the layout and an EventsAdapter. Item clicks go to onClickEventWithId, and the view model's
 * events, navigateTo and dismiss LiveData come back through observers tied to the view's
 * lifecycle.
 */
package com.pellavan.android.ui.home.choose_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chooseevent.ActionViewModel
import app.chooseevent.ChooseEventObserver
import app.chooseevent.EventsAdapterObserver
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.ListBinding
import app.events.EventsAdapter
import app.account.ViewModelFactory
import app.viewmodel.AuthActionClickListener as ClickListener

class ChooseEventFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_choose_event, container, false)
        // requireNotNull throws if the fragment is not attached to an activity, so this must run
        // while the fragment is attached.
        val application = requireNotNull(activity).application

        // Using the fragment's own viewModelStore keeps one ActionViewModel across configuration
        // changes of this fragment without sharing it with the activity.
        val actionViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                AppDatabase.getInstance(application).dao(),
                application,
                3
            )
        ).get(ActionViewModel::class.java)

        val eventsAdapter = EventsAdapter(ClickListener(actionViewModel::onClickEventWithId, 10))
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setItems(actionViewModel)
            recyclerView.adapter = eventsAdapter
        }
        actionViewModel.events.observe(viewLifecycleOwner, EventsAdapterObserver(eventsAdapter, 0))
        actionViewModel.navigateTo.observe(viewLifecycleOwner, ChooseEventObserver(this, actionViewModel, 0))
        actionViewModel.dismiss.observe(viewLifecycleOwner, ChooseEventObserver(this, actionViewModel, 1))
        return binding.root
    }
}
