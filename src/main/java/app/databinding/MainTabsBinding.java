/*
 * Declares the binding contract for a screen made of a tab strip, a page pager and an included
 * button bar. It holds one ScoreViewModel through an abstract setter that a subclass supplies, and
 * the constructor keeps only the three views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.scoreboard.ScoreViewModel;

public abstract class MainTabsBinding extends ViewDataBinding {

    /**
     * getScoreModel returns this field as it is.
     */
    public ScoreViewModel scoreModel;
    /**
     * The included button layout is held as its own nested binding.
     */
    public final ButtonsBaseBinding scoreButtons;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonsBaseBinding scoreButtons, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreButtons = scoreButtons;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setScoreModel(ScoreViewModel scoreModel);

    public ScoreViewModel getScoreModel() { return scoreModel; }
}
