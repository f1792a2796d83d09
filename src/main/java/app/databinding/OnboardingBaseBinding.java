/*
 * Base binding for the onboarding screen: three buttons, a TabLayout and a ViewPager2, plus the
 * OnboardingViewModel field that getViewModel reads. The constructor stores the log-in, register
 * and remind-password button parameters as firstButton, secondButton and thirdButton, in that
 * order. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import onboarding.OnboardingViewModel;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * This field is public, so it can be written without the setter. getViewModel returns it as it
     * is.
     */
    public OnboardingViewModel mViewModel;

    public OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView pellavanTitleImageView
        , android.widget.Button splash_log_in_button
        , android.widget.Button splash_register_button
        , android.widget.Button splash_remind_password_button
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = splash_log_in_button;
        this.secondButton = splash_register_button;
        this.thirdButton = splash_remind_password_button;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(OnboardingViewModel ViewModel);
    public OnboardingViewModel getViewModel() { return mViewModel; }
}
