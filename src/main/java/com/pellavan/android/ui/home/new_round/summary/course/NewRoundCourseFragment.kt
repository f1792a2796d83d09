/*
 * Builds the course-picking screen of the new-round flow. It creates a view model for this screen
 * and a second view model shared across new_round_graph, then wires adapter clicks and view-model
 * events together. Tapping a course posts a CourseWrapper to uiStateEvent, and that observer
 * records the choice in both view models. Edit taps check the signed-in user's rights, then either
 * run the edit action or post an error that shows as a Snackbar. Every observer uses
 * viewLifecycleOwner, so each one detaches when the view is destroyed.
 */
package com.pellavan.android.ui.home.new_round.summary.course

import android.app.Application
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
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import app.account.AccountDaoFactory
import app.account.ViewModelFactory
import app.newround.CourseAdapter
import app.newround.SelectCourseAction as EditCourseAction
import app.newround.NewRoundCourseFragmentArgs
import app.newround.NewRoundCourseViewModel
import app.databinding.ListScreenBinding as FragmentNewRoundCourseBinding
import app.adapter.SelectableDecoration
import app.viewmodel.AuthActionClickListener as CourseClickListener
import com.pellavan.android.data.model.course.Course
import app.newround.NewRoundCourseObserver
import app.newround.refresh
import app.round.RoundViewModel as NewRoundViewModel
import app.round.RoundViewModelFactory as NewRoundViewModelFactory
import newround.summary.CourseViewModel
import app.billing.FabScrollListener

class NewRoundCourseFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding: FragmentNewRoundCourseBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_new_round_course, container, false)

        // Delegate reads the fragment arguments lazily, on first access, which happens when the
        // adapter is built below.
        val args: NewRoundCourseFragmentArgs by navArgs()

        val application = requireNotNull(activity).application
        val repository = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)
        val viewModel = ViewModelProvider(this, ViewModelFactory(repository, application, 4))
                .get(NewRoundCourseViewModel::class.java)
        // The view model is scoped to the graph's back-stack entry, so every destination in
        // new_round_graph gets the same instance, and it outlives this fragment; the factory is
        // used only when no instance exists yet.
        val newRoundViewModel: NewRoundViewModel by navGraphViewModels(R.id.new_round_graph) {
            NewRoundViewModelFactory(repository, application, null, null, null, null)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = CourseAdapter(requireContext(),
                CourseClickListener({ course: Course? ->
                    viewModel.uiStateEvent.value = CourseViewModel.CourseWrapper(course)
                }, 1),
                CourseClickListener({ course: Course? ->
                    if (course != null) {
                        val editCourse = EditCourseAction(viewModel, course)
                        // The permission check runs only when a user is signed in; with a null
                        // uid, editing goes ahead.
                        val uid = Firebase.auth.currentUser?.uid
                        // Only the course's editors may change it
                        if (uid != null && !course.isEditableBy(uid)) {
                            // Builds the message from a format string plus the lowercase course
                            // word; the errorEvent observer below shows it.
                            viewModel.errorEvent.value = viewModel.getApplication<Application>()
                                    .getString(R.string.no_permission_format,
                                            viewModel.getApplication<Application>().getString(R.string.course_lower))
                        } else {
                            editCourse()
                        }
                    }
                }, 1),
                args.course)
        binding.recyclerView.adapter = adapter
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal)
        // getDrawable may return null, and in that case the list gets no divider decoration.
        if (divider != null) {
            binding.recyclerView.addItemDecoration(SelectableDecoration(divider, 2))
        }
        viewModel.courses.observe(viewLifecycleOwner) { courses ->
            adapter.submitCourses(courses)
        }
        // Whenever the shared course differs from the adapter's current selection, this view model
        // is reset to the adapter's selection.
        newRoundViewModel.courseLive.observe(viewLifecycleOwner) {
            if (it != adapter.selectedCourse) {
                viewModel.onCourseSelected(adapter.selectedCourse)
            }
        }
        viewModel.uiStateEvent.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CourseViewModel.CourseWrapper -> {
                    // This view model is updated first, so when setCourse fires courseLive, the
                    // check above compares against an adapter that already holds the new course.
                    viewModel.onCourseSelected(state.course)
                    newRoundViewModel.setCourse(state.course)
                }
            }
        }
        // A new course or the course picked for editing opens the course editor.
        viewModel.newRoundEvent.observe(viewLifecycleOwner, NewRoundCourseObserver(this, viewModel, 0))
        viewModel.courseSelectedEvent.observe(viewLifecycleOwner, NewRoundCourseObserver(this, viewModel, 1))

        binding.recyclerView.addOnScrollListener(FabScrollListener(binding.fab))
        // Null event values are ignored, so only a real event pops this screen.
        viewModel.navigateUpEvent.observe(viewLifecycleOwner) { ev ->
            ev?.let {
                findNavController().navigateUp()
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The spinner is cleared right after refresh() is called, not when new data arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Any change of lock re-evaluates all binding expressions, refreshing every lock-dependent
        // view at once.
        viewModel.lock.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
