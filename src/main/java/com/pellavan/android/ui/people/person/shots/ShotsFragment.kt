/*
 * Shows a person's shot statistics in a list: a fragment-scoped ShotsViewModel is bound to the
 * layout, while the StatsViewModel comes from the person_graph back stack entry's store, so every
 * destination asking that store gets the same instance. The discipline navigation argument is
 * written into that shared view model, and its shotStats are forwarded to a ShotsAdapter through a
 * CallbackDispatcher.
 */
package com.pellavan.android.ui.people.person.shots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.RecyclerBaseBinding as FragmentShotsBinding
import app.adapter.SelectableDecoration
import app.dispatch2.CallbackDispatcher
import app.person.stats.PersonViewModelFactory
import app.shots.ShotsAdapter
import app.shots.ShotsFragmentArgs
import app.shots.ShotsViewModel
import app.shots.ShotsViewModelFactory
import app.filter.StatsViewModel

class ShotsFragment : Fragment() {

    companion object {
        const val defaultFlags = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentShotsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_shots, container, false
        )

        val args by navArgs<ShotsFragmentArgs>()
        val shotsViewModelFactory = ShotsViewModelFactory()
        val shotsViewModel = ViewModelProvider(this, shotsViewModelFactory)[ShotsViewModel::class.java]
        val shotsViewModelFactoryProvider = {
            val application = requireNotNull(activity).application
            val accountDao = AppDatabase.getInstance(application).dao()
            PersonViewModelFactory(accountDao, application, args.person)
        }
        // The stats view model is scoped to the person graph's back stack entry
        val navGraphViewModelStoreOwner = { findNavController().getBackStackEntry(R.id.person_graph) }
        // The back stack entry is looked up on first use, when the store is requested;
        // getBackStackEntry throws if person_graph is not on the back stack.
        val navGraphViewModelStoreOwnerLazy = lazy(navGraphViewModelStoreOwner)
        val viewModelStoreProducer = {
            navGraphViewModelStoreOwnerLazy.value.viewModelStore
        }
        val viewModelFactoryProvider = {
            shotsViewModelFactoryProvider()
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(shotsViewModel)
        val adapter = ShotsAdapter(requireContext())
        binding.recyclerView.adapter = adapter

        // The divider decoration is added only if the drawable resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)?.let {
            binding.recyclerView.addItemDecoration(
                SelectableDecoration(it, 8)
            )
        }

        val statsViewModelFactory = viewModelFactoryProvider()
        val statsViewModel2 =
            ViewModelProvider(viewModelStoreProducer(), statsViewModelFactory)[StatsViewModel::class.java]
        // Each view creation overwrites the shared selectedDiscipline with this destination's
        // argument.
        statsViewModel2.selectedDiscipline.value = args.discipline
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        statsViewModel2.shotStats.observe(viewLifecycleOwner, CallbackDispatcher(adapter))

        return binding.root
    }
}
