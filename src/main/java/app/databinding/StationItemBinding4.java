/*
 * Binds a station card with a title, five station text views, five tag icon and tag text pairs,
 * and an inner container whose drawables follow selected. Setters store a value, OR one bit into
 * mDirtyFlags under the lock and request a rebind. The bits are 0x1 visible, 0x2 discipline, 0x4
 * tag names, 0x8 data model, 0x10 selected, 0x20 title, 0x40 labels and 0x80 for everything.
 * executeBindings turns these into derived bits above 0x80 that decide which array entries are
 * read, then applies only the dirty groups. onItemClick reads the discipline, data model and
 * visible value again when the root is clicked.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;

import app.discipline.DisciplineController;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class StationItemBinding4 extends DisciplineDetailBinding2
                             implements PositionClickListener.PositionClickCallback {
    /**
     * Puts the divider and the five station constraint layouts, which have no binding expressions,
     * in slots 18 to 23 so mapBindings finds them by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x80 requests a full rebind of the layout.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * The tag icon and tag text pairs live here rather than in the superclass; the icons share one
     * visibility, and the texts come from tagNames.
     */
    public final ImageView stationThreeTagIcon;
    public final TextView stationThreeTagText;
    public final ImageView stationFourTagIcon;
    public final TextView stationFourTagText;
    public final ImageView stationFiveTagIcon;
    public final TextView stationFiveTagText;
    public final ImageView stationOneTagIcon;
    public final TextView stationOneTagText;
    public final ImageView stationTwoTagIcon;
    public final TextView stationTwoTagText;
    public final View.OnClickListener mCallback48;

    static {
        sViewsWithIds.put(R.id.top_divider, 18);
        sViewsWithIds.put(R.id.station_one_constraint_layout, 19);
        sViewsWithIds.put(R.id.station_two_constraint_layout, 20);
        sViewsWithIds.put(R.id.station_three_constraint_layout, 21);
        sViewsWithIds.put(R.id.station_four_constraint_layout, 22);
        sViewsWithIds.put(R.id.station_five_constraint_layout, 23);
    }

    public StationItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 24 slots: 0 to 17 are located through layout tags and 18 to 23 through
        // the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private StationItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the superclass receives the five station constraint layouts with
        // their text views, the title text and the divider.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[23], (TextView) bindings[15],
                (ConstraintLayout) bindings[22], (TextView) bindings[12],
                (ConstraintLayout) bindings[19], (TextView) bindings[3],
                (ConstraintLayout) bindings[21], (TextView) bindings[9],
                (ConstraintLayout) bindings[20], (TextView) bindings[6],
                (TextView) bindings[2], (View) bindings[18]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stationThreeTagIcon = (ImageView) bindings[10];
        this.stationThreeTagIcon.setTag(null);
        this.stationThreeTagText = (TextView) bindings[11];
        this.stationThreeTagText.setTag(null);
        this.stationFourTagIcon = (ImageView) bindings[13];
        this.stationFourTagIcon.setTag(null);
        this.stationFourTagText = (TextView) bindings[14];
        this.stationFourTagText.setTag(null);
        this.stationFiveTagIcon = (ImageView) bindings[16];
        this.stationFiveTagIcon.setTag(null);
        this.stationFiveTagText = (TextView) bindings[17];
        this.stationFiveTagText.setTag(null);
        this.stationOneTagIcon = (ImageView) bindings[4];
        this.stationOneTagIcon.setTag(null);
        this.stationOneTagText = (TextView) bindings[5];
        this.stationOneTagText.setTag(null);
        this.stationTwoTagIcon = (ImageView) bindings[7];
        this.stationTwoTagIcon.setTag(null);
        this.stationTwoTagText = (TextView) bindings[8];
        this.stationTwoTagText.setTag(null);
        this.stationFiveText.setTag(null);
        this.stationFourText.setTag(null);
        this.stationOneText.setTag(null);
        this.stationThreeText.setTag(null);
        this.stationTwoText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its PositionClickCallback and the value 1; attached to
        // mboundView0 on a full rebind.
        mCallback48 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every apply mask in executeBindings, so assigning it alone
                // forces a full bind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDataModel(DisciplineController DataModel) {
        // The data model and discipline feed no view; their bits only schedule a rebind, and
        // onItemClick uses the values.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setDiscipline(Discipline Discipline) {
        this.mDiscipline = Discipline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }
    @Override
    public void setLabels(String[] Labels) {
        this.mLabels = Labels;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }
    @Override
    public void setTagNames(String[] TagNames) {
        this.mTagNames = TagNames;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Take and clear the bits under the lock so setters called mid-bind keep their bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = mVisible;
        String[] tagNames = mTagNames;
        Boolean selected = mSelected;
        String title = mTitle;
        String[] labels = mLabels;

        long visibleDirty = dirtyFlags & 0xc1L;
        boolean isVisible;
        int tagIconVisibility;
        if (visibleDirty != 0L) {
            // safeUnbox turns a null visible into false, which takes the not-visible branch
            // everywhere below.
            isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0L) {
                // When visible, the derived bits 0x200, 0x8000, 0x20000, 0x80000 and 0x800000 each
                // later permit reading one entry of labels; when not visible, none of them is set,
                // so the labels array is not read.
                if (isVisible) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x20000L | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L | 0x10000L | 0x40000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0L) {
                dirtyFlags |= isVisible ? 0x200000L : 0x100000L;
            }
            // Tag icons are hidden while visible is true and shown otherwise. Example:
            // setVisible(true) marks 0x1, so all five icons go GONE.
            if ((dirtyFlags & 0x81L) != 0L && isVisible) {
                tagIconVisibility = View.GONE;
            } else {
                tagIconVisibility = View.VISIBLE;
            }
        } else {
            isVisible = false;
            tagIconVisibility = View.VISIBLE;
        }
        String tagNameOne;
        String tagNameTwo;
        String tagNameThree;
        String tagNameFour;
        String tagNameFive;
        // getFromArray returns null for an index past the end, so a tagNames array of length 2
        // fills tag texts one and two and blanks three to five; a null array blanks all five.
        if ((dirtyFlags & 0x84L) != 0L && tagNames != null) {
            tagNameTwo = ViewDataBinding.getFromArray(tagNames, 1);
            tagNameThree = ViewDataBinding.getFromArray(tagNames, 2);
            tagNameFour = ViewDataBinding.getFromArray(tagNames, 3);
            tagNameFive = ViewDataBinding.getFromArray(tagNames, 4);
            tagNameOne = ViewDataBinding.getFromArray(tagNames, 0);
        } else {
            tagNameOne = null;
            tagNameTwo = null;
            tagNameThree = null;
            tagNameFour = null;
            tagNameFive = null;
        }
        long selectedDirty = dirtyFlags & 0x90L;
        Drawable foreground;
        Drawable background;
        if (selectedDirty != 0L) {
            // Selected true loads ripple_effect_single and cardview_background_single; false or
            // null loads ripple_effect_bottom and cardview_background_bottom.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                long rippleFlags;
                long backgroundFlag;
                if (isSelected) {
                    rippleFlags = dirtyFlags | 0x800L;
                    backgroundFlag = 0x2000L;
                } else {
                    rippleFlags = dirtyFlags | 0x400L;
                    backgroundFlag = 0x1000L;
                }
                dirtyFlags = rippleFlags | backgroundFlag;
            }
            foreground = isSelected
                    ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ripple_effect_single)
                    : AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ripple_effect_bottom);
            Context context;
            int backgroundId;
            if (isSelected) {
                context = this.mboundView1.getContext();
                backgroundId = R.drawable.cardview_background_single;
            } else {
                context = this.mboundView1.getContext();
                backgroundId = R.drawable.cardview_background_bottom;
            }
            background = AppCompatResources.getDrawable(context, backgroundId);
        } else {
            background = null;
            foreground = null;
        }
        long titleDirty = dirtyFlags & 0xa0L;
        String labelThree;
        String labelTwo;
        String labelFive;
        String labelFour;
        String labelOne;
        // 0x8a8200 is the union of the five bits derived for a visible card, so labels are read
        // only after visible was recomputed as true. Example: labels {"A","B"} gives label one
        // "A", label two "B" and null for three to five.
        if ((dirtyFlags & 0x8a8200L) != 0L) {
            labelThree = (dirtyFlags & 0x20000L) != 0L && labels != null ? ViewDataBinding.getFromArray(labels, 2) : null;
            labelTwo = (dirtyFlags & 0x200L) != 0L && labels != null ? ViewDataBinding.getFromArray(labels, 1) : null;
            labelFive = (dirtyFlags & 0x800000L) != 0L && labels != null ? ViewDataBinding.getFromArray(labels, 4) : null;
            labelOne = (dirtyFlags & 0x80000L) != 0L && labels != null ? ViewDataBinding.getFromArray(labels, 0) : null;
            labelFour = (dirtyFlags & 0x8000L) != 0L && labels != null ? ViewDataBinding.getFromArray(labels, 3) : null;
        } else {
            labelOne = null;
            labelFour = null;
            labelFive = null;
            labelThree = null;
            labelTwo = null;
        }
        // Uses the same mask that decided isVisible above, so the texts are recomputed whenever
        // labels, visible or a full rebind is dirty.
        long labelsDirty = dirtyFlags & 0xc1L;
        String stationOneLabel;
        String stationFiveLabel;
        String stationTwoLabel;
        if (labelsDirty != 0L) {
            // Station labels are only shown while the tag icons are hidden.
            stationTwoLabel = !isVisible ? this.stationTwoText.getResources().getString(R.string.empty_string) : labelTwo;
            if (!isVisible) {
                labelFour = this.stationFourText.getResources().getString(R.string.empty_string);
            }
            if (!isVisible) {
                labelThree = this.stationThreeText.getResources().getString(R.string.empty_string);
            }
            stationOneLabel = isVisible ? labelOne : this.stationOneText.getResources().getString(R.string.empty_string);
            stationFiveLabel = isVisible ? labelFive : this.stationFiveText.getResources().getString(R.string.empty_string);
        } else {
            stationFiveLabel = null;
            stationTwoLabel = null;
            labelFour = null;
            labelThree = null;
            stationOneLabel = null;
        }

        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Background and foreground are applied together whenever selected or a full rebind is
            // dirty.
            this.mboundView1.setBackground(background);
            this.mboundView1.setForeground(foreground);
        }
        // All five icons always receive the same visibility value.
        if ((dirtyFlags & 0x81L) != 0L) {
            this.stationThreeTagIcon.setVisibility(tagIconVisibility);
            this.stationFourTagIcon.setVisibility(tagIconVisibility);
            this.stationFiveTagIcon.setVisibility(tagIconVisibility);
            this.stationOneTagIcon.setVisibility(tagIconVisibility);
            this.stationTwoTagIcon.setVisibility(tagIconVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.stationThreeTagText, tagNameThree);
            TextViewBindingAdapter.setText(this.stationFourTagText, tagNameFour);
            TextViewBindingAdapter.setText(this.stationFiveTagText, tagNameFive);
            TextViewBindingAdapter.setText(this.stationOneTagText, tagNameOne);
            TextViewBindingAdapter.setText(this.stationTwoTagText, tagNameTwo);
        }
        if (labelsDirty != 0L) {
            TextViewBindingAdapter.setText(this.stationFiveText, stationFiveLabel);
            // labelFour and labelThree are reused here as the final texts for stations four and
            // three.
            TextViewBindingAdapter.setText(this.stationFourText, labelFour);
            TextViewBindingAdapter.setText(this.stationOneText, stationOneLabel);
            TextViewBindingAdapter.setText(this.stationThreeText, labelThree);
            TextViewBindingAdapter.setText(this.stationTwoText, stationTwoLabel);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        boolean dataModelJavaLangObjectNull = false;
        // Values are read at click time; the current discipline and the raw visible Boolean, which
        // may be null, go to onDisciplineClick, and a null data model drops the click.
        Discipline discipline = mDiscipline;
        DisciplineController dataModel = mDataModel;
        Boolean visible = mVisible;

        dataModelJavaLangObjectNull = (dataModel) != (null);
        if (dataModelJavaLangObjectNull) {
            dataModel.onDisciplineClick(discipline, visible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match the setters' notifyPropertyChanged ids. Every setter takes a reference type,
        // so null is accepted for all seven ids, and unknown ids return false.
        if (6 == variableId) {
            setDataModel((DisciplineController) variable);
        }
        else if (12 == variableId) {
            setDiscipline((Discipline) variable);
        }
        else if (38 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (40 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (74 == variableId) {
            setTitle((String) variable);
        }
        else if (73 == variableId) {
            setLabels((String[]) variable);
        }
        else if (72 == variableId) {
            setTagNames((String[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
