/*
 * Binds a session list row. Six setters each store a value, set one bit of dirtyFlags and request
 * a rebind. executeBindings pushes description, title and subtitle into three text views and
 * highlighted into the icon's visibility. The item id and AuthActionClickListener are not applied
 * to any view; onItemClick reads them when the row is pressed and forwards the id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import java.util.UUID;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;

public class SessionItemBinding extends BaseResultBinding implements PositionClickListener.PositionClickCallback {

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 itemId, 2 highlighted, 4 description, 8 title, 16 viewModel, 32 subtitle, 64 full
     * invalidation. Each view check pairs its data bit with 64, for example 66 = 64 | 2 for the
     * icon.
     */
    public long dirtyFlags = -1;

    public SessionItemBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // No ID map is passed, so all five views come from binding tags: the root at slot 0, then
        // the four text and image views.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 5, null, null));
    }

    private SessionItemBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot, 0, (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        // onItemClick ignores its position argument, so any press of the row goes to onIdClick.
        this.clickListener = new PositionClickListener(this, 1);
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
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setViewModel(AuthActionClickListener authActionClickListener) {
        this.viewModel = authActionClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setItemId(UUID uuid) {
        this.itemId = uuid;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setHighlighted(Boolean bool) {
        this.highlighted = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Reads itemId and viewModel at press time, so the latest values are used even before a
        // rebind. With no listener the press is ignored, while a null id is passed on as is.
        UUID uuid = this.itemId;
        AuthActionClickListener viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onIdClick(uuid);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        int iconVisible;
        int subtitleVisible;
        int timeViewVisible;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.highlighted;
        String str3 = this.description;
        String str4 = this.title;
        String str5 = this.subtitle;
        if ((66 & j) != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((66 & j) != 0) {
                j |= safeUnbox ? 256 : 128;
            }
            // highlighted true shows the icon with 0 (View.VISIBLE). False or null, which
            // safeUnbox maps to false, hides it with 8 (View.GONE).
            iconVisible = safeUnbox ? 0 : 8;
        } else {
            iconVisible = 0;
        }
        if ((72 & j) != 0) {
            // A null title counts as not empty, so the view stays visible with no text. Example: a
            // title of "" gives 8 (GONE), while "abc" or null gives 0 (VISIBLE).
            boolean isEmpty = str4 != null ? str4.isEmpty() : false;
            if ((72 & j) != 0) {
                j |= isEmpty ? 4096 : 2048;
            }
            subtitleVisible = isEmpty ? 8 : 0;
        } else {
            subtitleVisible = 0;
        }
        if ((96 & j) != 0) {
            // Same rule for subtitle, which drives timeView's text and visibility.
            boolean isEmpty2 = str5 != null ? str5.isEmpty() : false;
            if ((96 & j) != 0) {
                j |= isEmpty2 ? 1024 : 512;
            }
            timeViewVisible = isEmpty2 ? 8 : 0;
        } else {
            timeViewVisible = 0;
        }
        // description goes into titleView, title into subtitleView and subtitle into timeView, so
        // setter names and view names differ.
        if ((68 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str3);
        }
        if ((66 & j) != 0) {
            this.iconView.setVisibility(iconVisible);
        }
        if ((72 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str4);
            this.subtitleView.setVisibility(subtitleVisible);
        }
        // The row click listener is attached only on a full invalidation, since the listener
        // object never changes.
        if ((j & 64) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((j & 96) != 0) {
            TextViewBindingAdapter.setText(this.timeView, str5);
            this.timeView.setVisibility(timeViewVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id matches the one its setter passes to notifyPropertyChanged; unknown ids
        // return false.
        if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else if (15 == variableId) {
            setItemId((UUID) variable);
        }
        else if (37 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (76 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
