/*
 * Binds a titles row to a String array. setTags stores the array, sets bit 1 and requests a
 * rebind; executeBindings then passes the array to TextRowsKt.setSecondaryLabels with the
 * container LinearLayout. invalidateAll sets bit 2, and either bit triggers that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pellavan.android.R;

import app.billing.TextRowsKt;

public class ScoreTitlesBinding extends BaseTagsBinding {

    // views
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    public ScoreTitlesBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Five slots: the root at 0, the container at 1 through its binding tag, and three text
        // views at 2 to 4 through the ID entries below.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 5, null, VIEWS_WITH_IDS));
    }

    private ScoreTitlesBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot, 0, (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setTags(String[] strArr) {
        this.tags = strArr;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports property id 8, the same id setVariable accepts for the tags.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String[] strArr;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        strArr = this.tags;
        // Mask 3 covers both bits, so a full invalidation also re-applies whatever array the tags
        // field holds at that time.
        if ((j & 3) != 0) {
            TextRowsKt.setSecondaryLabels(this.container, strArr);
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_text_view, 2);
        VIEWS_WITH_IDS.put(R.id.dummy_trap_text_view, 3);
        VIEWS_WITH_IDS.put(R.id.dummy_skeet_text_view, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted and cast to String[]; other ids return false.
        if (8 == variableId) {
            setTags((String[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
