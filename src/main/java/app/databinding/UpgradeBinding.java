/*
 * Base binding for an upgrade screen bound to an UpgradeViewModel. It keeps sixteen views (five
 * text views, a progress bar, two containers, six buttons, a TabLayout and a ViewPager2) and the
 * view model field that subclasses set through setViewModel. The getter returns that field, which
 * is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;

public abstract class UpgradeBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final ConstraintLayout planContainer;
    public final Button selectButton;
    public final ConstraintLayout actionContainer;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextView statusText;
    public final Button restoreButton;
    public final Button cancelButton;
    public final TextView footerText;
    public UpgradeViewModel viewModel;

    /**
     * Of the twenty-nine view arguments, thirteen are accepted but not stored: the background
     * view, the icon, close, banner, check, arrow and shield images, the title and price
     * sub-texts, the description and note texts, and the content and footer layouts. None of these
     * can be reached through this binding.
     */
    public UpgradeBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, ImageView iconImage, TextView titleText, ImageView closeImage, TextView subtitleText, ImageView bannerImage, TextView priceText, ProgressBar progressBar, ConstraintLayout planContainer, Button selectButton, TextView titleSubText, TextView priceSubText, LinearLayout contentLayout, LinearLayout footerLayout, ConstraintLayout actionContainer, Button primaryButton, TextView descriptionText, TextView noteText, ImageView checkImage, Button secondaryButton, Button tertiaryButton, TabLayout tabLayout, ViewPager2 viewPager, ImageView arrowImage, TextView statusText, Button restoreButton, Button cancelButton, ImageView shieldImage, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.planContainer = planContainer;
        this.selectButton = selectButton;
        this.actionContainer = actionContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.statusText = statusText;
        this.restoreButton = restoreButton;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
    }

    public abstract void setViewModel(UpgradeViewModel viewModel);
    public UpgradeViewModel getViewModel() { return viewModel; }
}
