/*
 * Binds a discipline card with eight stations, each shown as a tag text, a code text and a top
 * icon, plus a name and the card's background. Every setter stores its value, sets one bit in
 * mDirtyFlags under the lock, notifies its property id and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Bit 0x1 is
 * active, 0x2 discipline, 0x4 tags, 0x8 sessions, 0x10 enrolled, 0x20 name, 0x40 codes and 0x80 a
 * full refresh. A click on the root layout reaches onItemClick through PositionClickListener,
 * which hands the discipline and active flag to the controller.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;

import androidx.core.content.ContextCompat;
import app.discipline.DisciplineController;

public class DisciplineStationBinding extends DisciplineDetailBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Gives the ids of the station layouts and divider their slots, 27 to 35, in the array built
     * by mapBindings, so the constructor can read them by index.
     */
    public static final SparseIntArray sViewIdMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80, and
     * after that each setter ORs in its own bit until executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1L;

    // root layout, receives the station click listener
    public final ConstraintLayout mStationOneLayout;
    /**
     * Card container whose background and foreground drawables follow the enrolled value.
     */
    public final ConstraintLayout mDisciplineLayout;
    /**
     * Top icons of the eight stations; all eight always share one visibility value.
     */
    public final ImageView mTopIconOne,
            mTopIconTwo,
            mTopIconThree,
            mTopIconFour,
            mTopIconFive,
            mTopIconSix,
            mTopIconSeven,
            mTopIconEight;

    /**
     * Created once in the constructor with id 1 and attached to the root layout on a full refresh;
     * its clicks end in onItemClick.
     */
    public final View.OnClickListener mStationClickListener;

    public DisciplineStationBinding(DataBindingComponent localBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns an array of 36 views, placed by
        // their binding tags and by sViewIdMap.
        this(localBindingComponent, view, ViewDataBinding.mapBindings(localBindingComponent, view, 36, null, sViewIdMap));

    }

    private DisciplineStationBinding(
            DataBindingComponent localBindingComponent, View view, Object[] bindings) {
        // Passes the station layouts, tag and code texts, name text and divider in the order the
        // parent constructor expects; the 0 means this binding registers no observed fields.
        super(localBindingComponent,
                view,
                0,
                (ConstraintLayout) bindings[28],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[33],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (ConstraintLayout) bindings[32],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (ConstraintLayout) bindings[29],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[35],
                (TextView) bindings[26],
                (TextView) bindings[24],
                (ConstraintLayout) bindings[34],
                (TextView) bindings[23],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[31],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[30],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (View) bindings[27]);
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        mStationOneLayout = layout;
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        mStationOneLayout.setTag(null);
        mDisciplineLayout = (ConstraintLayout) bindings[1];
        mDisciplineLayout.setTag(null);
        mTopIconOne = (ImageView) bindings[10];
        mTopIconOne.setTag(null);
        mTopIconTwo = (ImageView) bindings[13];
        mTopIconTwo.setTag(null);
        mTopIconThree = (ImageView) bindings[16];
        mTopIconThree.setTag(null);
        mTopIconFour = (ImageView) bindings[19];
        mTopIconFour.setTag(null);
        mTopIconFive = (ImageView) bindings[22];
        mTopIconFive.setTag(null);
        mTopIconSix = (ImageView) bindings[25];
        mTopIconSix.setTag(null);
        mTopIconSeven = (ImageView) bindings[4];
        mTopIconSeven.setTag(null);
        mTopIconEight = (ImageView) bindings[7];
        mTopIconEight.setTag(null);
        stationEightTagTextView.setTag(null);
        stationEightCodeTextView.setTag(null);
        stationFiveTagTextView.setTag(null);
        stationFiveCodeTextView.setTag(null);
        stationFourTagTextView.setTag(null);
        stationFourCodeTextView.setTag(null);
        stationOneTagTextView.setTag(null);
        stationOneCodeTextView.setTag(null);
        stationSevenTagTextView.setTag(null);
        stationSevenCodeTextView.setTag(null);
        stationSixTagTextView.setTag(null);
        stationSixCodeTextView.setTag(null);
        stationThreeTagTextView.setTag(null);
        stationThreeCodeTextView.setTag(null);
        stationTwoTagTextView.setTag(null);
        stationTwoCodeTextView.setTag(null);
        nameTextView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        mStationClickListener = new PositionClickListener(this, 1);
        // Marks a full refresh so the first executeBindings pass fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // bind values
        final Boolean active = this.active;
        // Fields are copied to locals once so the whole pass works on one consistent set of
        // values.
        final String[] tags = this.tags;
        final Boolean enrolled = this.enrolled;
        final String name = this.name;
        final String[] codes = this.codes;

        // active or codes changed
        final long activeFlags = dirtyFlags & 0xc1L;
        boolean isActive;
        // iconVisibility is applied only when bit 0x1 or 0x80 is set; with only codes changed
        // (0x40) the icons keep their current visibility. Example: setActive(true) gives dirty
        // 0x1, so all eight icons become GONE.
        int iconVisibility;
        if (activeFlags != 0L) {
            // safeUnbox turns a null active into false.
            isActive = ViewDataBinding.safeUnbox(active);
            if (activeFlags != 0L) {
                // mark which code texts have to be read
                if (isActive) {
                    // These bits exist only in this local copy and tell the block below which code
                    // entries to read; their union is exactly the 0x22a88a00 mask tested there, so
                    // codes are read only when active is true.
                    dirtyFlags |= 0x200L | 0x800L | 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0L) {
                dirtyFlags |= isActive ? 0x8000000L : 0x4000000L;
            }
            // icons are hidden while active
            iconVisibility = (dirtyFlags & 0x81L) != 0L && isActive ? View.GONE : View.VISIBLE;
        } else {
            // Neither default is applied here, because every write that depends on them is guarded
            // by the same flags.
            isActive = false;
            iconVisibility = View.VISIBLE;
        }

        // strings
        String tagOne = null,
                tagTwo = null,
                tagThree = null,
                tagFour = null,
                tagFive = null,
                tagSix = null,
                tagSeven = null,
                tagEight = null;
        // Tags are read on a tags change or a full refresh; getFromArray returns null for an index
        // past the array's end, so a three-element array leaves stations four to eight blank, and
        // a null array blanks all eight.
        if ((dirtyFlags & 0x84L) != 0L && tags != null) {
            tagSix = ViewDataBinding.getFromArray(tags, 5);
            tagTwo = ViewDataBinding.getFromArray(tags, 1);
            tagThree = ViewDataBinding.getFromArray(tags, 2);
            tagSeven = ViewDataBinding.getFromArray(tags, 6);
            tagFour = ViewDataBinding.getFromArray(tags, 3);
            tagEight = ViewDataBinding.getFromArray(tags, 7);
            tagFive = ViewDataBinding.getFromArray(tags, 4);
            tagOne = ViewDataBinding.getFromArray(tags, 0);
        }

        // drawables
        final long enrolledFlags = dirtyFlags & 0x90L;
        Drawable enrolledBackground = null, enrolledForeground = null;
        if (enrolledFlags != 0L) {
            // A null enrolled counts as false, which selects the bottom-variant ripple and
            // background.
            boolean isEnrolled = ViewDataBinding.safeUnbox(enrolled);
            if (enrolledFlags != 0L) {
                dirtyFlags |= isEnrolled ? 0x2000L | 0x20000L : 0x1000L | 0x10000L;
            }
            // Enrolled cards get the single-variant ripple and background, all others the
            // bottom-variant ones, both loaded through the card's own context.
            enrolledForeground = isEnrolled
                    ? ContextCompat.getDrawable(mDisciplineLayout.getContext(), R.drawable.ripple_effect_single)
                    : ContextCompat.getDrawable(mDisciplineLayout.getContext(), R.drawable.ripple_effect_bottom);
            Context context;
            int backgroundRes;
            if (isEnrolled) {
                context = mDisciplineLayout.getContext();
                backgroundRes = R.drawable.cardview_background_single;
            } else {
                context = mDisciplineLayout.getContext();
                backgroundRes = R.drawable.cardview_background_bottom;
            }
            enrolledBackground = ContextCompat.getDrawable(context, backgroundRes);
        }

        // 0xa0 covers name and a full refresh.
        final long nameFlags = dirtyFlags & 0xa0L;

        String codeOne = null,
                codeTwo = null,
                codeThree = null,
                codeFour = null,
                codeFive = null,
                codeSix = null,
                codeSeven = null,
                codeEight = null;
        // Skipped entirely while active is false, since only the active branch above sets these
        // bits.
        if ((dirtyFlags & 0x22a88a00L) != 0L) {
            // Station one reads index 0 and so on up to station eight at index 7; a null or short
            // codes array leaves that slot null, which blanks the view.
            if ((dirtyFlags & 0x800L) != 0L && codes != null) {
                codeSeven = ViewDataBinding.getFromArray(codes, 6);
            }
            if ((dirtyFlags & 0x200000L) != 0L && codes != null) {
                codeThree = ViewDataBinding.getFromArray(codes, 2);
            }
            if ((dirtyFlags & 0x200L) != 0L && codes != null) {
                codeTwo = ViewDataBinding.getFromArray(codes, 1);
            }
            if ((dirtyFlags & 0x8000L) != 0L && codes != null) {
                codeSix = ViewDataBinding.getFromArray(codes, 5);
            }
            if ((dirtyFlags & 0x20000000L) != 0L && codes != null) {
                codeFive = ViewDataBinding.getFromArray(codes, 4);
            }
            if ((dirtyFlags & 0x2000000L) != 0L && codes != null) {
                codeOne = ViewDataBinding.getFromArray(codes, 0);
            }
            if ((dirtyFlags & 0x800000L) != 0L && codes != null) {
                codeEight = ViewDataBinding.getFromArray(codes, 7);
            }
            if ((dirtyFlags & 0x80000L) != 0L && codes != null) {
                codeFour = ViewDataBinding.getFromArray(codes, 3);
            }
        }
        // Runs after the reads so the empty strings override anything read above. Example:
        // setCodes while active is false gives dirty 0x40, isActive stays false, and all eight
        // code views are set to the empty_string resource.
        if (activeFlags != 0L) {
            // codes are only shown while active
            if (!isActive) {
                codeTwo = stationTwoCodeTextView.getResources().getString(R.string.empty_string);
                codeSeven = stationSevenCodeTextView.getResources().getString(R.string.empty_string);
                codeSix = stationSixCodeTextView.getResources().getString(R.string.empty_string);
                codeFour = stationFourCodeTextView.getResources().getString(R.string.empty_string);
                codeThree = stationThreeCodeTextView.getResources().getString(R.string.empty_string);
                codeEight = stationEightCodeTextView.getResources().getString(R.string.empty_string);
                codeOne = stationOneCodeTextView.getResources().getString(R.string.empty_string);
                codeFive = stationFiveCodeTextView.getResources().getString(R.string.empty_string);
            }
        }

        // The listener never changes after construction, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mStationOneLayout.setOnClickListener(mStationClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // background drawable for 'enrolled'
            this.mDisciplineLayout.setBackground(enrolledBackground);
            // foreground drawable for ripple effect
            this.mDisciplineLayout.setForeground(enrolledForeground);
        }
        // Only an active change or a full refresh touches the icons.
        if ((dirtyFlags & 0x81L) != 0L) {
            // visibilities
            this.mTopIconOne.setVisibility(iconVisibility);
            this.mTopIconTwo.setVisibility(iconVisibility);
            this.mTopIconThree.setVisibility(iconVisibility);
            this.mTopIconFour.setVisibility(iconVisibility);
            this.mTopIconFive.setVisibility(iconVisibility);
            this.mTopIconSix.setVisibility(iconVisibility);
            this.mTopIconSeven.setVisibility(iconVisibility);
            this.mTopIconEight.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0L) { // tags
            TextViewBindingAdapter.setText(this.stationEightTagTextView, tagEight);
            TextViewBindingAdapter.setText(this.stationFiveTagTextView, tagFive);
            TextViewBindingAdapter.setText(this.stationFourTagTextView, tagFour);
            TextViewBindingAdapter.setText(this.stationOneTagTextView, tagOne);
            TextViewBindingAdapter.setText(this.stationSevenTagTextView, tagSeven);
            TextViewBindingAdapter.setText(this.stationSixTagTextView, tagSix);
            TextViewBindingAdapter.setText(this.stationThreeTagTextView, tagThree);
            TextViewBindingAdapter.setText(this.stationTwoTagTextView, tagTwo);
        }
        // Guarded by activeFlags, so any active or codes change rewrites all eight code texts,
        // even when only one entry differs.
        if (activeFlags != 0L) { // active, codes
            TextViewBindingAdapter.setText(this.stationEightCodeTextView, codeEight);
            TextViewBindingAdapter.setText(this.stationFiveCodeTextView, codeFive);
            TextViewBindingAdapter.setText(this.stationFourCodeTextView, codeFour);
            TextViewBindingAdapter.setText(this.stationOneCodeTextView, codeOne);
            TextViewBindingAdapter.setText(this.stationSevenCodeTextView, codeSeven);
            TextViewBindingAdapter.setText(this.stationSixCodeTextView, codeSix);
            TextViewBindingAdapter.setText(this.stationThreeCodeTextView, codeThree);
            TextViewBindingAdapter.setText(this.stationTwoCodeTextView, codeTwo);
        }
        if (nameFlags != 0L) { // name
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is inside every mask tested in executeBindings,
            // so it reaches every branch without the other pending bits.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localVarIndex, Object object, int fieldId) {
        // No fields are observed here, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Each setter follows the same pattern; the number passed to notifyPropertyChanged is the id
     * setVariable dispatches on, here 74 for name.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setTags(String[] tags) {
        this.tags = tags;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void setCodes(String[] codes) {
        this.codes = codes;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void setEnrolled(Boolean enrolled) {
        this.enrolled = enrolled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Bit 0x2 is in no mask in executeBindings, so setting a discipline changes no view; the value
     * is read only when a click reaches onItemClick.
     */
    @Override
    public void setDiscipline(Discipline discipline) {
        this.discipline = discipline;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Like discipline, the sessions bit 0x8 drives no view update; the controller is only used by
     * onItemClick.
     */
    @Override
    public void setSessions(DisciplineController sessions) {
        this.sessions = sessions;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * The position and view arguments are ignored; the current discipline and the raw, possibly
     * null, active value go to the controller, and nothing happens while no controller is set.
     */
    @Override
    public final void onItemClick(int i, View view) {
        // values
        final Discipline discipline = this.discipline;
        final DisciplineController sessions = this.sessions;
        final Boolean active = this.active;
        Boolean sessionJavaNullCheck = (sessions != null);
        if (sessionJavaNullCheck) {
            sessions.onDisciplineClick(discipline, active);
        }
    }

    static {
        // Filled once when the class loads, before any instance calls mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.top_divider, 27);
        sViewIdMap.put(R.id.station_eight_constraint_layout, 28);
        sViewIdMap.put(R.id.station_one_constraint_layout, 29);
        sViewIdMap.put(R.id.station_two_constraint_layout, 30);
        sViewIdMap.put(R.id.station_three_constraint_layout, 31);
        sViewIdMap.put(R.id.station_four_constraint_layout, 32);
        sViewIdMap.put(R.id.station_five_constraint_layout, 33);
        sViewIdMap.put(R.id.station_six_constraint_layout, 34);
        sViewIdMap.put(R.id.station_seven_constraint_layout, 35);
    }

    /**
     * Routes a value by its generated id to the matching setter and returns false for ids this
     * layout does not declare, so the caller knows it was not applied; a value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (74 == variableId) {
            setName((String) variable);
        }
        else if (40 == variableId) {
            setActive((Boolean) variable);
        }
        else if (72 == variableId) {
            setTags((String[]) variable);
        }
        else if (73 == variableId) {
            setCodes((String[]) variable);
        }
        else if (38 == variableId) {
            setEnrolled((Boolean) variable);
        }
        else if (12 == variableId) {
            setDiscipline((Discipline) variable);
        }
        else if (6 == variableId) {
            setSessions((DisciplineController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
