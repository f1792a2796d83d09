/*
 * Lets the user pick a gun name for a score passed in through navigation arguments, either by
 * tapping a list entry or by saving the typed name from the action bar. onCreateView builds the
 * view model from the shared factory and the score, binds it, and sends four LiveData streams to
 * observers. onStart then asks the view model to load the options. Both selection paths copy the
 * view model's score with the new ammo and write it to selectedScore, whose observer also gets the
 * round view model shared across the navigation graph.
 */
package com.pellavan.android.ui.home.new_round.summary.score.ammo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.dispatch2.AmmoAdapter
import app.dispatch2.CallbackDispatcher as CollectionObserver
import app.dispatch2.loadAmmoOptions
import app.dispatch2.NewRoundScoreAmmoFragmentArgs
import app.dispatch2.NewRoundScoreAmmoViewModel
import app.dispatch2.ViewModelFactory
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.databinding.ListSearchBinding
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import app.ui.bridge.CallbackDispatcher as Repeater

class NewRoundScoreAmmoFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so onStart and the menu callbacks rely on the view having
     * been created before they run.
     */
    lateinit var viewModel: NewRoundScoreAmmoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ListSearchBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_new_round_score_ammo, container, false
            )

        // requireNotNull throws IllegalArgumentException when the fragment has no activity,
        // instead of going on with a null application.
        val app = requireNotNull(activity).application
        val accountDao = AppDatabase.getInstance(app).dao()

        val args: NewRoundScoreAmmoFragmentArgs by navArgs()
        // The shared factory builds the ammo view model for 0
        val ammoViewModelFactory = ViewModelFactory(app, accountDao, args.score, 0)
        // A fragment-scoped ViewModelProvider returns the existing instance after a configuration
        // change, so the factory only runs when none is stored yet.
        viewModel = ViewModelProvider(this, ammoViewModelFactory)
            .get(NewRoundScoreAmmoViewModel::class.java)

        // Kept lazy: the round view model is only created once a score is selected
        val roundViewModel = navGraphViewModels<RoundViewModel>(args.navGraphId) {
            // Invoked only if the store of graph args.navGraphId holds no RoundViewModel yet;
            // otherwise the existing one is shared with the other screens of that graph.
            RoundViewModelFactory(accountDao, app, null, null, null, null)
        }

        // A tap copies viewModel.score and changes only its ammo field, keeping every other field
        // of the score.
        val adapter = AmmoAdapter(args.score.ammo) { selectedAmmo ->
            val updatedScore = viewModel.score.copy(ammo = selectedAmmo)
            viewModel.selectedScore.value = updatedScore
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.searchModel = viewModel
        binding.mRecyclerView.adapter = adapter

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // is not duplicated when onCreateView runs again.
        viewModel.ammoOptions.observe(viewLifecycleOwner, CollectionObserver(adapter))
        viewModel.hasAmmo.observe(viewLifecycleOwner, CollectionObserver(this))
        viewModel.selectedScore.observe(
            viewLifecycleOwner, Repeater(this, roundViewModel)
        )
        viewModel.loading.observe(
            viewLifecycleOwner, Repeater(this, binding)
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start, so the options are requested again whenever the screen comes back.
        viewModel.loadAmmoOptions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_save_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_menu_item) {
            // An unset ammo value falls back to an empty string, so the copied score never gets a
            // null ammo.
            val name = viewModel.ammo.value ?: ""
            val updatedScore = viewModel.score.copy(ammo = name)
            viewModel.selectedScore.value = updatedScore
        }
        // Returning false lets normal menu processing continue after this handler.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val saveMenuItem = menu.children.firstOrNull { item ->
            item.itemId == R.id.save_menu_item
        }
        saveMenuItem?.apply {
            // A null hasAmmo counts as false, so the item stays disabled until the view model
            // reports true.
            isEnabled = viewModel.hasAmmo.value == true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
