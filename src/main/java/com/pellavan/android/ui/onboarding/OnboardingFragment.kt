/*
 * Builds the onboarding screen: it inflates a binding, gets an OnboardingViewModel from this
 * fragment's own store, and connects a ViewPager2 to a tab indicator. When the user selects a
 * page, PageChangeListener writes the index into the view model and restarts its auto-scroll job.
 * The view model's pageSelected and three event LiveData are observed for the life of the view.
 * While the fragment is started the screen may rotate freely; on stop it is locked to portrait.
 */
package com.pellavan.android.ui.onboarding

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import app.account.BindingInflater
import app.billing.PreferenceHelper
import app.databinding.OnboardingBaseBinding
import app.ui.bridge.CallbackDispatcher
import newround.summary.SummaryViewModelFactory
import onboarding.autoScrollCoroutine
import onboarding.OnboardingObserver
import onboarding.OnboardingPagerAdapter
import onboarding.OnboardingViewModel

import com.google.android.material.tabs.TabLayoutMediator
import com.pellavan.android.R

import kotlinx.coroutines.launch

class OnboardingFragment : Fragment() {

	/**
	 * Assigned in onCreateView and read when the home item is selected; reading it before the view
	 * is created throws UninitializedPropertyAccessException.
	 */
	lateinit var sharedPreferences: SharedPreferences

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = BindingInflater.inflateBinding(
			inflater,
			"inflater",
			inflater,
			R.layout.fragment_onboarding,
			container,
			false,
			"inflate(inflater, R.layo\u2026arding, container, false)"
		) as OnboardingBaseBinding

		val viewModelFactory =
			SummaryViewModelFactory(requireContext(), 1)

		// Scoped to this fragment's store, so the same view model instance survives the rotations
		// that onStart allows.
		val viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
			.get(OnboardingViewModel::class.java)

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

		binding.lifecycleOwner = viewLifecycleOwner
		binding.setViewModel(viewModel)

		val viewPager = binding.viewPager
		viewPager.adapter = OnboardingPagerAdapter(childFragmentManager, lifecycle)

		val tabLayout = binding.tabLayout

		// The empty configuration callback leaves each tab without text; the mediator only keeps
		// tab count and selection in step with the pager.
		TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

		viewPager.registerOnPageChangeCallback(
			PageChangeListener(viewModel)
		)

		viewModel.pageSelected.observe(
			viewLifecycleOwner,
			CallbackDispatcher(binding, viewModel)
		)

		// These three observers differ only in the trailing number and in the event they watch.
		viewModel.signUpEvent.observe(
			viewLifecycleOwner,
			OnboardingObserver(
				this,
				viewModel,
				0
			)
		)

		viewModel.signInEvent.observe(
			viewLifecycleOwner,
			OnboardingObserver(
				this,
				viewModel,
				1
			)
		)

		viewModel.upgradeEvent.observe(
			viewLifecycleOwner,
			OnboardingObserver(
				this,
				viewModel,
				2
			)
		)

		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// Full-sensor orientation applies only while visible; onStop restores portrait for
		// whatever is shown next.
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
	}

	override fun onStop() {
		super.onStop()
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}

	class PageChangeListener(
		private val viewModel: OnboardingViewModel
	) : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			viewModel.pageIndex = position
			// Cancelling the previous job first keeps a single auto-scroll loop running, restarted
			// from each newly selected page.
			viewModel.job?.cancel()
			viewModel.job = viewModel.viewModelScope.launch { autoScrollCoroutine(viewModel) }
			// launch already starts the coroutine by default, so this start call returns false and
			// has no effect.
			viewModel.job?.start()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			PreferenceHelper.setShowOnboarding(sharedPreferences, false)
		}
		// Returning false leaves the item unconsumed, so the home action still propagates after
		// the preference is cleared.
		return false
	}

	companion object {
		const val START_PAGE = 0
	}
}
