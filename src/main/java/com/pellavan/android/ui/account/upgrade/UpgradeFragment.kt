/*
 * Builds the upgrade screen: it turns the navigation argument naming a highlighted feature into a
 * billing feature, creates a fragment-scoped view model from it, and binds that model to the
 * inflated layout. Five of the model's LiveData streams each get their own UpgradeObserver, and
 * the review list feeds an adapter that backs a view pager linked to a tab layout.
 */
package com.pellavan.android.ui.account.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.pellavan.android.R
import com.pellavan.android.util.BillingManager
import app.databinding.UpgradeBinding
import app.dispatch.DispatchingCallback
import app.reviews.ReviewsAdapter
import app.reviews.UpgradeFragmentArgs
import app.reviews.UpgradeObserver
import app.reviews.ViewModelFactory

class UpgradeFragment : Fragment() {

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: UpgradeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_upgrade, container, false)
        val application = requireNotNull(activity).application
        val args: UpgradeFragmentArgs by navArgs()
        // Names not listed fall through to null, so the factory then gets no feature; for example
        // "shareCsv" becomes SHARE_CSV while "shareVideo" becomes null.
        val feature = when (args.highlightedFeature) {
            "sharePdf" -> BillingManager.BillingFeature.SHARE_PDF
            "shareCsv" -> BillingManager.BillingFeature.SHARE_CSV
            "sharePhoto" -> BillingManager.BillingFeature.SHARE_PHOTO
            "newPerson" -> BillingManager.BillingFeature.NEW_PERSON
            "viewStatistics" -> BillingManager.BillingFeature.VIEW_STATISTICS
            else -> null
        }
        val viewModelFactory = ViewModelFactory(application, feature)
        // ViewModelProvider returns the instance already created for this fragment if there is
        // one, so the factory and feature only matter on first creation.
        val upgradeViewModel =
            ViewModelProvider(this, viewModelFactory).get(UpgradeViewModel::class.java)
        // Using the view's lifecycle lets bound LiveData refresh the layout and stops updates once
        // the view is destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = upgradeViewModel
        upgradeViewModel.headline.observe(viewLifecycleOwner, UpgradeObserver(this, upgradeViewModel, 0))
        upgradeViewModel.purchaseSuccess.observe(viewLifecycleOwner, UpgradeObserver(this, upgradeViewModel, 1))
        upgradeViewModel.errorMessage.observe(viewLifecycleOwner, UpgradeObserver(this, upgradeViewModel, 2))
        upgradeViewModel.subheadline.observe(viewLifecycleOwner, UpgradeObserver(this, upgradeViewModel, 3))
        upgradeViewModel.statusFlag.observe(viewLifecycleOwner, UpgradeObserver(this, upgradeViewModel, 4))
        val reviewsAdapter = ReviewsAdapter()
        upgradeViewModel.reviews.observe(
            viewLifecycleOwner, DispatchingCallback(
                reviewsAdapter
            )
        )
        val viewPager = binding.viewPager
        viewPager.adapter = reviewsAdapter
        // The empty configuration lambda leaves tabs without text or icons; attach keeps the tab
        // count and selection in step with the pager's pages.
        TabLayoutMediator(binding.tabLayout, viewPager) { _, _ -> }.attach()
        return binding.root
    }
}
