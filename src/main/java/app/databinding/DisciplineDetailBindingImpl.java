/*
 * Binds seven variables of a detail card to its views: four label strings, a caption string and
 * two Boolean flags. Each setter stores its value, sets one bit in dirtyFlags, notifies observers
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose bits are set. Bit 128 comes from invalidateAll and is part of every
 * test mask, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class DisciplineDetailBindingImpl extends BaseDetailBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 128 before any
     * binding runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Tells mapBindings to put the view with id title_text_view in slot 8 of the nine-slot
        // bindings array; the other slots are filled from the layout's binding tags.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.title_text_view, 8);
    }

    public DisciplineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private DisciplineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[5], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[8]);
        // Mapped views have their binding tags cleared. The root view is tagged with this binding
        // under R.id.dataBinding so DataBindingUtil can find the binding again from the view.
        this.captionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is kept as rootLayout because executeBindings swaps its background and foreground
        // drawables.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelTwoView.setTag(null);
        this.labelOneView.setTag(null);
        this.divider.setTag(null);
        this.labelFourView.setTag(null);
        this.labelThreeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting the full-refresh bit here makes the first executeBindings fill every view even
        // if no variable is ever set.
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        long l;
        // The flags are read and cleared in one locked step. A setter that runs during binding
        // then sets its bit again, and the next pass picks it up instead of losing it.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String labelOne = this.labelOne;
        Boolean flagOne = this.flagOne;
        String labelTwo = this.labelTwo;
        String labelThree = this.labelThree;
        String caption = this.caption;
        String labelFour = this.labelFour;
        Boolean flagTwo = this.flagTwo;
        int n = 0;
        // Mask 130 is flagOne's bit 2 plus the full-refresh bit 128. A null or false flagOne
        // unboxes to false and gives visibility 8, View.GONE; true leaves 0, View.VISIBLE.
        long l2 = l & 130L;
        int visibility;
        if (l2 != 0L) {
            boolean flagOneValue = ViewDataBinding.safeUnbox(flagOne);
            if (l2 != 0L) {
                // These high bits record which branch was taken. None of the masks tested below
                // include them, so they do not change which views are updated.
                l = flagOneValue ? l | 8192L : l | 4096L;
            }
            visibility = !flagOneValue ? 8 : n;
        } else {
            visibility = 0;
        }
        // Mask 192 is flagTwo's bit 64 plus bit 128. With flagTwo true the layout gets the
        // single-card ripple and background; false or null picks the top-card variants.
        long l3 = 192L & l;
        Drawable background;
        Drawable foreground;
        if (l3 != 0L) {
            boolean flagTwoValue = ViewDataBinding.safeUnbox(flagTwo);
            if (l3 != 0L) {
                l = flagTwoValue ? l | 512L | 2048L : l | 256L | 1024L;
            }
            foreground = AppCompatResources.getDrawable(this.rootLayout.getContext(), flagTwoValue ? R.drawable.ripple_effect_single : R.drawable.ripple_effect_top);
            Context context;
            int drawableId;
            if (flagTwoValue) {
                context = this.rootLayout.getContext();
                drawableId = R.drawable.cardview_background_single;
            } else {
                context = this.rootLayout.getContext();
                drawableId = R.drawable.cardview_background_top;
            }
            background = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // These nulls are never applied, because the setBackground block below tests the same
            // mask that would have produced real drawables.
            background = null;
            foreground = null;
        }
        // Each block tests its own variable bit plus 128. For example, mask 144 is bit 16 from
        // setSubtitle, so a lone setSubtitle("A") updates only captionView.
        if ((l & 144L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((l & 192L) != 0L) {
            this.rootLayout.setBackground(background);
            this.rootLayout.setForeground(foreground);
        }
        if ((l & 132L) != 0L) {
            TextViewBindingAdapter.setText(this.labelTwoView, labelTwo);
        }
        if ((l & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.labelOneView, labelOne);
        }
        // One flag controls three views together: the divider and the third and fourth labels are
        // shown or hidden as a group.
        if ((l & 130L) != 0L) {
            this.divider.setVisibility(visibility);
            this.labelFourView.setVisibility(visibility);
            this.labelThreeView.setVisibility(visibility);
        }
        // Label text is updated whenever its bit is set, whatever flagOne is, so a hidden label
        // keeps its latest string for when it is shown again.
        if ((l & 160L) != 0L) {
            TextViewBindingAdapter.setText(this.labelFourView, labelFour);
        }
        if ((l & 136L) != 0L) {
            TextViewBindingAdapter.setText(this.labelThreeView, labelThree);
        }
    }

    @Override
    public void setLabelOne(@Nullable String string) {
        this.labelOne = string;
        // The field is written before the lock is taken. notifyPropertyChanged informs property
        // observers, and requestRebind schedules executeBindings rather than running the view
        // updates on the spot.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLabelTwo(@Nullable String string) {
        this.labelFour = string;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLabelThree(@Nullable String string) {
        this.labelThree = string;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, because invalidateAll
        // leaves 128 in place.
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 128 alone already forces every block in
            // executeBindings to run.
            this.dirtyFlags = 128;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable field changes can arrive
        // here to turn into dirty bits.
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.caption = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setFlagOne(@Nullable Boolean flag) {
        this.flagOne = flag;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(@Nullable Boolean flag) {
        this.flagTwo = flag;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.labelTwo = caption;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setLabelOne((String) variable);
        }
        else if (44 == variableId) {
            setLabelTwo((String) variable);
        }
        else if (45 == variableId) {
            setLabelThree((String) variable);
        }
        else if (14 == variableId) {
            setSubtitle((String) variable);
        }
        else if (32 == variableId) {
            setFlagOne((Boolean) variable);
        }
        else if (38 == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else if (42 == variableId) {
            setCaption((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
