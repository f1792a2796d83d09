/*
 * Abstract data-binding holder for a screen with a back button, title and subtitle, a menu button,
 * a RecyclerView of items and a footer of buttons. Its only variable is a ScoreViewModel, set
 * through the subclass's setItemModel and read through getItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scoreboard.ScoreViewModel;

public abstract class StationListBinding extends ViewDataBinding {
    public final ImageButton mBackButton;
    public final TextView mTitleView, mSubtitleView;
    public final ImageButton mMenuButton;
    public final RecyclerView mItemsRecyclerView;
    /**
     * Binding of an included layout, so the footer's own views are reached through it rather than
     * through fields here.
     */
    public final ButtonsBaseBinding mFooterView;
    public ScoreViewModel mItemModel;

    public StationListBinding(Object component, View root, int count,
                              ImageButton backButton, ConstraintLayout layout,
                              TextView title, TextView subtitle,
                              ImageButton menuButton,
                              RecyclerView list,
                              ButtonsBaseBinding footer) {
        super(component, root, count);
        mBackButton = backButton;
        mTitleView = title;
        mSubtitleView = subtitle;
        mMenuButton = menuButton;
        mItemsRecyclerView = list;
        mFooterView = footer;
    }

    public abstract void setItemModel(ScoreViewModel model);
    public ScoreViewModel getItemModel() { return mItemModel; }
}
