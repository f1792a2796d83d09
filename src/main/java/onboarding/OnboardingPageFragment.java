/*
 * Inflates one of four fixed onboarding page layouts and returns its root view. The layout is
 * chosen by the page index that the pager adapter stores in the fragment's arguments.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.pellavan.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingPageFragment extends Fragment {
    public static final OnboardingPageFragmentCompanion Companion = new OnboardingPageFragmentCompanion(null);

    public static final class OnboardingPageFragmentCompanion {
        public OnboardingPageFragmentCompanion(final DefaultConstructorMarker marker) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Integer pageIndex;
        // Missing arguments give null and a missing key gives -1. Either value fails every check
        // below and ends in IllegalArgumentException, so the fragment has to be created with an
        // index from 0 to 3.
        final Bundle arguments = getArguments();
        if (arguments == null) {
            pageIndex = null;
        } else {
            pageIndex = arguments.getInt("com.pellavan.android.KEY_PAGE_INDEX", -1);
        }
        ViewDataBinding viewDataBinding;
        // The nested checks map 0, 1, 2 and 3 to pages one to four. For example, index 2 fails the
        // checks for 0 and 1, passes the check for 2, and inflates page three.
        if (pageIndex == null || pageIndex != 0) {
            if (pageIndex == null || pageIndex != 1) {
                if (pageIndex == null || pageIndex != 2) {
                    if (pageIndex == null || pageIndex != 3) {
                        throw new IllegalArgumentException("Invalid onboarding page index: " + pageIndex);
                    }
                    // attachToRoot is false because the fragment manager attaches the returned
                    // view to the container itself.
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_onboarding_page_four, viewGroup, false);
                }
                else {
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_onboarding_page_three, viewGroup, false);
                }
            }
            else {
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_onboarding_page_two, viewGroup, false);
            }
        }
        else {
            viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_onboarding_page_one, viewGroup, false);
        }
        // Only the root view is returned and the binding is not kept, so nothing is bound to these
        // layouts in this method.
        View root = viewDataBinding.getRoot();
        return root;
    }
}
