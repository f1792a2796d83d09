/*
 * Builds the course editor screen by inflating a data-bound layout and creating a GalbeZaViewModel
 * from the course passed as a navigation argument. Each of the view model's LiveData fields is
 * then observed, with observers tied to this fragment, the list adapter, the binding or the round
 * view model shared across the new-round navigation graph. Tapping a row only writes the station
 * into stationSelected, and that field's observer handles the rest. The options menu drives the
 * flow: Done calls saveCourse and Delete sets deleteRequested, while onResume fills in a default
 * name whenever the current one is empty.
 */
package com.pellavan.android.ui.home.new_round.summary.course.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.adapter.SelectableDecoration
import app.callbacks.CallbackDispatcher
import app.databinding.CourseEditorBinding
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import app.galbeza.EditCourseAdapter
import app.galbeza.NewGalbeZaCourseFragmentArgs
import app.galbeza.GalbeZaObserver
import app.galbeza.GalbeZaViewModel
import app.galbeza.saveCourse
import app.galbeza.setDefaultName
import app.signin.ViewModelFactory
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.station.Station

class NewGalbeZaCourseFragment : Fragment() {

    /**
     * Assigned in onCreateView; onResume and the menu callbacks read it, so as a lateinit property
     * it must be set before they run.
     */
    lateinit var viewModel: GalbeZaViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: CourseEditorBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_new_round_edit_course, container, false
        )

        // The navArgs delegate reads the fragment arguments lazily, on first access of args.
        val args: NewGalbeZaCourseFragmentArgs by navArgs()

        // requireNotNull throws if the fragment is not attached to an activity at this point.
        val application = requireNotNull(activity).application
        val database = AppDatabase.getInstance(application).dao()

        // View model shared by the whole new round flow, kept lazy until an observer needs it
        val sharedRoundViewModel = navGraphViewModels<RoundViewModel>(R.id.new_round_graph) {
            // The factory lambda runs only when the graph scope has no RoundViewModel yet, so
            // every fragment in that graph gets the same instance.
            RoundViewModelFactory(database, application, null, null, null, null)
        }

        val factory = ViewModelFactory(
            database,
            application,
            args.course
        )
        // The provider is scoped to this fragment, so an existing view model is reused when the
        // view is recreated, and the factory and args.course only matter on first creation.
        viewModel = ViewModelProvider(this, factory).get(GalbeZaViewModel::class.java)

        binding.apply {
            // Using the view lifecycle stops binding updates once the view is destroyed, even if
            // the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NewGalbeZaCourseFragment.viewModel
        }

        // The click callback only writes stationSelected; what a pick actually does depends on the
        // observer registered for that field below.
        val adapter = EditCourseAdapter(
            requireContext(),
            AuthActionClickListener({ it: Station ->
                viewModel.stationSelected.value = it
            }, 5)
        )

        binding.recyclerView.adapter = adapter
        ContextCompat.getDrawable(
            requireContext(), R.drawable.shape_divider_horizontal
        )
            ?.let { binding.recyclerView.addItemDecoration(SelectableDecoration(it, 3)) }

        // All observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // a recreated view registers fresh ones without stacking duplicates.
        viewModel.courseName.observe(
            viewLifecycleOwner, GalbeZaObserver(this, 0)
        )

        viewModel.shots.observe(
            viewLifecycleOwner, CallbackDispatcher(this, adapter)
        )

        viewModel.courseSaved.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this, binding)
        )

        viewModel.stationPicked.observe(
            viewLifecycleOwner,
            GalbeZaObserver(this, 1)
        )

        viewModel.stationSelected.observe(
            viewLifecycleOwner,
            GalbeZaObserver(this, 2)
        )

        viewModel.editedCourse.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this, sharedRoundViewModel)
        )

        viewModel.navigateBackAfterSave.observe(
            viewLifecycleOwner,
            GalbeZaObserver(this, 3)
        )

        viewModel.deleteRequested.observe(
            viewLifecycleOwner,
            GalbeZaObserver(this, 4)
        )

        viewModel.navigateBackAfterDelete.observe(
            viewLifecycleOwner,
            GalbeZaObserver(this, 5)
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A null name does not trigger the default, only an empty string does, e.g. "" becomes the
        // default while a name that is not yet loaded stays untouched.
        if (viewModel.courseName.value?.isEmpty() == true) {
            viewModel.setDefaultName()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_new_round_edit_course_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done_menu_item -> viewModel.saveCourse()
            R.id.delete_menu_item -> viewModel.deleteRequested.setValue(true)
        }
        // Returning false lets normal menu processing continue after the handling above.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // firstOrNull tolerates a menu without the Done item; Done is enabled only when both the
        // name and the shots are non-null and non-empty, so the name "Home" with an empty shot
        // list leaves it disabled.
        val doneItem = menu.children.firstOrNull { it.itemId == R.id.done_menu_item }
        if (doneItem != null) doneItem.isEnabled = viewModel.courseName.value?.isNotEmpty() == true &&
                viewModel.shots.value?.isNotEmpty() == true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
