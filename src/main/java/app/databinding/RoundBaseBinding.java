/*
 * Base binding for a round row: a round number TextView, a delete ImageView and a tag
 * LinearLayout, plus six protected values (a round UUID, two flags, a label, an array of names and
 * an AuthActionClickListener). Subclasses implement one setter per value. The getters read the
 * protected fields back and return null or false until something is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

public abstract class RoundBaseBinding extends ViewDataBinding {

    public static final int VERSION_PLACEHOLDER = 0;
    public final LinearLayout container;
    protected UUID roundId;
    protected boolean flagSecond;
    protected boolean flag;
    protected String label;
    protected AuthActionClickListener viewModel;
    public final TextView numberView;
    public final ImageView iconView;
    protected String[] names;

    /**
     * Parameters arrive as secondary label, delete image, number text and tag container. The last
     * three become iconView, numberView and container.
     */
    public RoundBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView extraSecondaryLabel
        , android.widget.ImageView roundDeleteImageView
        , android.widget.TextView roundNumberTextView
        , android.widget.LinearLayout tagContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = roundDeleteImageView;
        this.numberView = roundNumberTextView;
        this.container = tagContainer;
    }
    public abstract void setLabel(String label);
    public abstract void setRoundId(UUID roundId);
    public abstract void setViewModel(AuthActionClickListener viewModel);
    public abstract void setNames(String[] names);
    public abstract void setFlagSecond(boolean flagSecond);
    public abstract void setFlag(boolean flag);
    public String getLabel() { return label; }
    public UUID getRoundId() { return roundId; }
    public AuthActionClickListener getViewModel() { return viewModel; }
    public String[] getNames() { return names; }
    public boolean getFlagSecond() { return flagSecond; }
    public boolean getFlag() { return flag; }
}
