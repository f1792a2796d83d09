/*
 * Binding for a layout with no variables or observed data. The constructor maps the root and three
 * views, looked up by id, into a four-slot array and passes the three views to HeaderBinding. The
 * dirty mask only records whether the first pass has run: invalidateAll sets it to 1, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pellavan.android.R;

public class FragmentOnboardingPageTwoBinding extends HeaderBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.subtitle_text_view, 2);
        sViewsWithIds.put(R.id.footer_image_view, 3);
    }

    public FragmentOnboardingPageTwoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentOnboardingPageTwoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class there are no observable slots, so onFieldChange never has a
        // change to handle.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every setVariable call returns false.
        return false;
    }
}
