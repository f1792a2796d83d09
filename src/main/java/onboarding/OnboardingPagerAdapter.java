/*
 * Feeds a fixed set of four onboarding pages to a ViewPager2 and creates a fresh page fragment for
 * each position, with that position stored in its arguments.
 */
package onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public static final OnboardingPagerAdapterCompanion Companion = new OnboardingPagerAdapterCompanion(null);

    public static final class OnboardingPagerAdapterCompanion {
        public OnboardingPagerAdapterCompanion(final DefaultConstructorMarker marker) {
        }
    }

    public OnboardingPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(final int i) {
        final OnboardingPageFragment fragment = new OnboardingPageFragment();
        final Bundle bundle = new Bundle(1);
        // This key must match the one the page fragment reads. Because getItemCount is 4, only
        // positions 0 to 3 are ever stored here.
        bundle.putInt("com.pellavan.android.KEY_PAGE_INDEX", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean containsItem(final long n) {
        // Ids equal positions, so the valid ids are exactly 0 to 3. FragmentStateAdapter uses this
        // check to decide whether saved fragment state still belongs to a current item.
        return 0L <= n && n < 4L;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public long getItemId(final int n) {
        return n;
    }
}
