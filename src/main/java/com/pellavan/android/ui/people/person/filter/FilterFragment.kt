/*
 * Builds a filter form with spinners for status, discipline, gauge, distance, name and region,
 * plus from/to date pickers. onCreateView makes a fragment-scoped FilterViewModel and a
 * StatsViewModel shared across the person navigation graph, then wires each spinner both ways: a
 * selection listener writes the chosen value into a LiveData, and an observer moves the spinner to
 * match that LiveData. Every spinner puts an "all" label at position 0, so list index i sits at
 * position i + 1 and a null value means position 0. Choosing the done menu item copies the current
 * values into a ScoreFilter and posts it to appliedFilter.
 */
package com.pellavan.android.ui.people.person.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.databinding.BaseFormBinding as FragmentFilterBinding
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import zenlaLin.FilterFragmentArgs
import zenlaLin.FilterViewModel
import zenlaLin.FilterObserver
import app.filter.StatsViewModel
import app.billing.SelectionListenerWrapper
import app.person.stats.PersonViewModelFactory
import app.signin.ViewModelFactory

class FilterFragment: Fragment() {
    /**
     * Set in onCreateView, so any read before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FilterViewModel
    /**
     * Points at the graph-scoped instance, so other fragments in person_graph see the same object
     * and it outlives this fragment.
     */
    lateinit var statsViewModel: StatsViewModel


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding: FragmentFilterBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_filter, container, false)

        val application = requireNotNull(this.activity).application
        // The same dao is passed to both view model factories below.
        val dao = AppDatabase.getInstance(application).dao()

        // The navArgs delegate reads the arguments on first access; person.id feeds
        // ViewModelFactory and the whole person feeds PersonViewModelFactory.
        val args: FilterFragmentArgs by navArgs()

        val viewModelFactory = ViewModelFactory(
            application, dao, args.person.id
        )

        // Scoped to this fragment's viewModelStore, so the form state survives configuration
        // changes but not the fragment's final removal.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            FilterViewModel::class.java)

        //and have to get the statsVM here to exchange filter info with it
        val sharedStatsViewModel: StatsViewModel by navGraphViewModels(R.id.person_graph) {
            // This factory runs only when the person_graph store has no StatsViewModel yet;
            // otherwise the existing instance is returned.
            PersonViewModelFactory(dao, application, args.person)
        }

        // The delegate is resolved on this access, which needs person_graph on the back stack.
        statsViewModel = sharedStatsViewModel

        // Ties layout LiveData bindings to the view lifecycle, so they update while the view
        // exists and stop when it is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner

        binding.setViewModel(viewModel)

        // A new FilterObserver, given this fragment and 0, is built for each emission of the
        // shared filter.
        statsViewModel.filter.observe(viewLifecycleOwner, {filter ->
            FilterObserver(this@FilterFragment, 0).onChanged(filter)
        })

        viewModel.showFromPicker.observe(viewLifecycleOwner, {
            if (it) {
                val dialog = DatePickerFragment()
                // The tag is all that tells this dialog apart from the "toDatePicker" one in
                // parentFragmentManager; a new dialog is shown on each true value.
                dialog.show(parentFragmentManager, "fromDatePicker")
            }
        })

        viewModel.showToPicker.observe(viewLifecycleOwner, {
            if (it) {
                val dialog = DatePickerFragment()
                dialog.show(parentFragmentManager, "toDatePicker")
            }
        })

        val context = requireContext()

        //all setup for the status spinner
        val labels = listOf(context.getString(R.string.all))
        // Each status option's value is formatted into the most-recent-n string, in list order, so
        // adapter position i + 1 matches statusOptions[i].
        val options = viewModel.statusOptions.map {
            context.getString(R.string.most_recent_n_format, it.value)
        }

        binding.sixthSpinner.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item, labels + options
        )
        // position 0 is "all", so the options are shifted by one
        binding.sixthSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val statusIndex = index - 1
            // Position 0 gives index -1, and getOrNull turns that into null, meaning no status
            // filter; position 3 gives statusOptions[2].
            val statusValue = viewModel.statusOptions.getOrNull(statusIndex)

            viewModel.filterState.value = statusValue
        }

        viewModel.filterState.observe(viewLifecycleOwner, {
            it?.let {
                // indexOf returns -1 for a value not in the list, so adding one lands on position
                // 0, the "all" entry.
                binding.sixthSpinner.setSelection(viewModel.statusOptions.indexOf(it) + 1)
            } ?: binding.sixthSpinner.setSelection(0)
        })

        //disciplines
        val disciplineLabels = listOf(context.getString(R.string.all))
        val disciplineOptions = viewModel.disciplines.map {
            it.description(context)
        }

        // Labels follow the disciplines list order, which the index - 1 lookup below depends on.
        binding.secondSpinner.adapter = ArrayAdapter(context,
                android.R.layout.simple_spinner_dropdown_item,
                disciplineLabels + disciplineOptions)

        binding.secondSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val disciplineIndex = index - 1
            val disciplineValue = viewModel.disciplines.getOrNull(disciplineIndex)

            viewModel.disciplineFilter.value = disciplineValue
        }

        viewModel.disciplineFilter.observe(viewLifecycleOwner, {
            it?.let {
                binding.secondSpinner.setSelection(viewModel.disciplines.indexOf(it) + 1)
            } ?: binding.secondSpinner.setSelection(0)
        })

        //gauges
        val gaugeLabels = listOf(context.getString(R.string.all))
        val gaugeOptions = viewModel.gauges.map {
            it.description(context)
        }

        // Same layout as the other fixed lists: "all" first, then one label per gauge in list
        // order.
        binding.thirdSpinner.adapter = ArrayAdapter(context,
            android.R.layout.simple_spinner_dropdown_item,
            gaugeLabels + gaugeOptions)

        binding.thirdSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val gaugeIndex = index - 1
            val gaugeValue = viewModel.gauges.getOrNull(gaugeIndex)

            viewModel.gaugeFilter.value = gaugeValue
        }

        viewModel.gaugeFilter.observe(viewLifecycleOwner, {
            it?.let {
                binding.thirdSpinner.setSelection(viewModel.gauges.indexOf(it) + 1)
            } ?: binding.thirdSpinner.setSelection(0)
        })

        //distances
        val distanceLabels = listOf(context.getString(R.string.all))
        val distanceOptions = viewModel.handicapDistances.map {
            it.description(context)
        }

        // Same layout for handicap distances: "all" first, then each distance in list order.
        binding.fifthSpinner.adapter = ArrayAdapter(context,
            android.R.layout.simple_spinner_dropdown_item,
            distanceLabels + distanceOptions)

        binding.fifthSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val distanceIndex = index - 1
            val distanceValue = viewModel.handicapDistances.getOrNull(distanceIndex)

            viewModel.distanceFilter.value = distanceValue
        }

        viewModel.distanceFilter.observe(viewLifecycleOwner, {
            it?.let {
                binding.fifthSpinner.setSelection(viewModel.handicapDistances.indexOf(it) + 1)
            } ?: binding.fifthSpinner.setSelection(0)
        })

        //name spinner
        viewModel.nameOptions.observe(viewLifecycleOwner, {options ->
            binding.fourthSpinner.adapter = ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_dropdown_item, options.toMutableList().also {
                    // The label is added to a copy, so options itself stays unshifted and
                    // options.indexOf below still needs the + 1.
                    it.add(0, context.getString(R.string.all))
                })
            // Re-selects the current name against the new list; the nameFilter observer cannot do
            // this while nameOptions has no value.
            viewModel.nameFilter.value?.let {
                binding.fourthSpinner.setSelection(options.indexOf(it) + 1)
            }
        })

        binding.fourthSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val nameIndex = index - 1
            // If nameOptions has not emitted yet its value is null, so any selection sets
            // nameFilter to null.
            val nameValue = viewModel.nameOptions.value?.getOrNull(nameIndex)

            viewModel.nameFilter.value = nameValue
        }

        viewModel.nameFilter.observe(viewLifecycleOwner, {
            it?.let {
                // If the options have not arrived yet, no selection is applied here. The selection
                // is applied when the options arrive and the adapter is set.
                viewModel.nameOptions.value?.also { list ->
                    val i = list.indexOf(it)
                    binding.fourthSpinner.setSelection(i + 1)
                }
            } ?: binding.fourthSpinner.setSelection(0)
        })

        //region spinner
        viewModel.regionOptions.observe(viewLifecycleOwner, {options ->
            binding.firstSpinner.adapter = ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_dropdown_item, options.toMutableList().also {
                    it.add(0, context.getString(R.string.all))
                })
            // As with names, re-selects the current region once options arrive, since the
            // regionFilter observer skips selection while regionOptions is null.
            viewModel.regionFilter.value?.let {
                binding.firstSpinner.setSelection(options.indexOf(it) + 1)
            }
        })

        binding.firstSpinner.onItemSelectedListener = SelectionListenerWrapper { index ->
            val regionIndex = index - 1
            // Region options come from LiveData, so a selection made before they arrive sets
            // regionFilter to null.
            val regionValue = viewModel.regionOptions.value?.getOrNull(regionIndex)

            viewModel.regionFilter.value = regionValue
        }

        viewModel.regionFilter.observe(viewLifecycleOwner, {
            it?.let {
                viewModel.regionOptions.value?.also { list ->
                    val i = list.indexOf(it)
                    // A region missing from the list gives i = -1 and selects position 0.
                    binding.firstSpinner.setSelection(i + 1)
                }
            } ?: binding.firstSpinner.setSelection(0)
        })

        viewModel.appliedFilter.observe(viewLifecycleOwner, {
            // Each applied filter is passed to a new FilterObserver built with this fragment and
            // 1.
            FilterObserver(this@FilterFragment, 1).onChanged(it)
        })

        viewModel.navigateBack.observe(viewLifecycleOwner, {
            if (it) {
                // Leaves this form by popping it off the back stack whenever navigateBack becomes
                // true.
                findNavController().popBackStack()
            }
        })

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done_menu_item) {
            // Takes a snapshot of every field at tap time; any field left on "all" or unset is
            // null.
            val filter = ScoreFilter(
                this.viewModel.filterState.value,
                this.viewModel.fromDate.value,
                this.viewModel.toDate.value,
                this.viewModel.disciplineFilter.value,
                this.viewModel.gaugeFilter.value,
                this.viewModel.distanceFilter.value,
                this.viewModel.nameFilter.value,
                this.viewModel.regionFilter.value
            )
            // Posting here triggers the appliedFilter observer set up in onCreateView.
            viewModel.appliedFilter.value = filter
        }

        // Returning false lets normal menu handling continue after this method, for the done item
        // as well.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is never invoked and the done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the done item that onOptionsItemSelected checks for.
        inflater.inflate(R.menu.action_bar_done_menu, menu)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
