/*
 * Binds a discipline list row. It puts the header text in titleView, switches the content layout's
 * background and ripple foreground between two drawable pairs according to the expanded flag, and
 * attaches a click listener to the card. setHeader and setExpanded store their values in the
 * parent class's fields. Every setter sets one dirty bit and requests a rebind: 0x1 for loading,
 * 0x2 for header, 0x4 for discipline and 0x10 for expanded, with 0x20 for a full invalidation.
 * executeBindings takes and clears the bits and updates only the views whose mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;

import app.binding.listener.PositionClickListener;

public class DisciplineItemBinding extends DisciplineChartBinding
    implements PositionClickListener.PositionClickCallback {

  /**
   * Maps the divider id to slot 3 and the chart id to slot 4 of the bindings array.
   */
  public static final SparseIntArray sviewsWithIds ;
  static {
    sviewsWithIds = new SparseIntArray();
    sviewsWithIds.put(R.id.top_divider, 3);
    sviewsWithIds.put(R.id.line_chart, 4);
  }

  public final ConstraintLayout cardLayout;
  public final ConstraintLayout contentLayout;
  /**
   * Card click listener, built once in the constructor with this binding as its
   * PositionClickCallback and id 1.
   */
  public final View.OnClickListener mCallback29;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
   */
  public long mDirtyFlags = -1;

  public DisciplineItemBinding(DataBindingComponent bindingComponent, View view) {
    // Five slots: 0 is the card layout, 1 is the content layout, 2 is the title, and 3 and 4 are
    // the divider and chart from sviewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
        null, sviewsWithIds));
  }

  private DisciplineItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0 means the row observes no LiveData or observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, view, 0, (LineChart) bindings[4], (TextView) bindings[2], (View) bindings[3]);
        this.cardLayout = (ConstraintLayout) bindings[0] ;
        this.cardLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1] ;
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback29 = new PositionClickListener(this, 1);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // Bit 0x20 is part of every mask executeBindings tests (0x20, 0x30 and 0x22), so a
                // full invalidation refreshes the listener, the drawables and the title.
                mDirtyFlags = 0x20L; }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                return mDirtyFlags != 0; }
                }
        @Override
        public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        public void setDiscipline(Discipline discipline) {
        synchronized (this) {
        mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(12);
        requestRebind();
        }

        @Override
        public void setHeader(String header) {
        // Stores the header for executeBindings, which rebinds the title under mask 0x22.
        this.mHeader = header; synchronized (this) {
        mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(16);
        requestRebind();
        }

        @Override
        public void setExpanded(boolean expanded) {
        // Stores the flag that executeBindings reads under mask 0x30 to choose both drawables.
        this.mExpanded = expanded; synchronized (this) {
        mDirtyFlags |= 0x10L; }
        notifyPropertyChanged(33);
        requestRebind();
        }

        @Override
        public void setLoading(boolean loading) {
        synchronized (this) {
        mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(40);
        requestRebind();
        }

        @Override public void executeBindings() {
        long dirtyFlags; synchronized (this) {
        dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        String header = this.mHeader;
        boolean expanded = this.mExpanded;
        int expandedcardview_background_bottomcardview_background_middle = 0;
        Drawable expandedcardviewBackgroundBottomcardviewBackgroundMiddle1 = null;
        Drawable expanded1 = null;
        // Drawables are resolved only when expanded or full invalidation is flagged. Otherwise
        // they stay null, and the apply step below, which uses the same mask, skips them.
        if ((dirtyFlags & 0x30L) != 0) {
        if ((dirtyFlags & 0x30L) != 0) {
        if (expanded) { dirtyFlags |= 0x80L; dirtyFlags |= 0x200L; }
        else { dirtyFlags |= 0x40L; dirtyFlags |= 0x100L; }
        }
    {
            // Expanded picks cardview_background_middle and ripple_effect_middle, and collapsed
            // picks the bottom variants. For example, setExpanded(false) leaves 0x10, which passes
            // 0x30 but fails 0x20 and 0x22, so only the background and foreground change.
            expandedcardview_background_bottomcardview_background_middle
            = expanded ? R.drawable.cardview_background_middle :
            R.drawable.cardview_background_bottom;
        }
            // Resolved through AppCompatResources with the content layout's context, so the
            // drawable follows that view's theme.
            expandedcardviewBackgroundBottomcardviewBackgroundMiddle1
            = AppCompatResources.getDrawable(this.contentLayout.getContext(),
                    expandedcardview_background_bottomcardview_background_middle);
        {
                expanded1 =
                expanded ? AppCompatResources.getDrawable(this.contentLayout.getContext(),
                        R.drawable.ripple_effect_middle)
                : AppCompatResources.getDrawable(this.contentLayout.getContext(),
                        R.drawable.ripple_effect_bottom);
                }
                }
                // The card listener depends on no variable, so it is attached only on full
                // invalidation.
                if ((dirtyFlags & 0x20L) != 0) {
                this.cardLayout.setOnClickListener(mCallback29);
                }
                if ((dirtyFlags & 0x30L) != 0) {
                this.contentLayout.setBackground(expandedcardviewBackgroundBottomcardviewBackgroundMiddle1);
                this.contentLayout.setForeground(expanded1);
                }
                if ((dirtyFlags & 0x22L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, header);
                }
                }
                @Override
                public final void onItemClick(int callbackArg_0, View callbackArg_1) {

                }
                

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Boolean values are
        // unboxed when passed to setExpanded and setLoading. Unknown ids return false.
        if (12 == variableId) {
            setDiscipline((Discipline) variable);
        }
        else if (16 == variableId) {
            setHeader((String) variable);
        }
        else if (33 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (40 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
