/*
 * Binds one round summary row. Its text view shows a round number formatted from mPosition, its
 * container gets secondary labels from mTags, and a click on the root layout calls the
 * AuthActionClickListener's onIdClick with mSheetId. Each setter ORs a bit into dirtyFlags and
 * requests a rebind, and executeBindings takes and clears the flags under the lock, then performs
 * only the updates whose mask matches. The listener and the sheet id are read at click time, so
 * their bits drive no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.TextRowsKt;
import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;

import java.util.UUID;

public class RoundInfoBinding extends SheetSettingsBindingBase implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id. Slots 0, 1 and 2 come from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.chevron_image_view, 3);
        VIEWS_WITH_IDS.put(R.id.dummy_trap_text_view, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener rootClickListener;
    // variables
    public long dirtyFlags = -1L;

    public RoundInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    /**
     * Slot 0 is the root layout, which this class keeps. Slots 1 to 4 go to the base. Only views
     * this binding updates have their tags cleared, and invalidateAll runs after the listener is
     * built so the first pass can attach it.
     */
    private RoundInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as sourceId in onItemClick.
        rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are 0x1 settings, 0x2 sheet id, 0x4 position, 0x8 tags and 0x10 full
        // invalidation. dirtyFlags starts at -1 until the constructor's invalidateAll sets it to
        // 0x10.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void setSettings(AuthActionClickListener Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTags(String[] Tags) {
        this.mTags = Tags;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSheetId(UUID SheetId) {
        this.mSheetId = SheetId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize instance field access
        UUID sheetId = this.mSheetId;
        AuthActionClickListener settings = this.mSettings;

        // Both fields are copied into locals at click time. With no settings the click is dropped,
        // while a null sheet id is passed on unchanged.
        if (settings != null) {
            settings.onIdClick(sheetId);
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites pending bits with 0x10. Every mask in executeBindings contains that bit,
        // so a full pass redoes the text, the labels and the listener.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String roundNumberText = null;
        // localize variables for thread safety
        int position = this.mPosition;
        String[] tags = this.mTags;

        // Mask 0x14 means the position changed or a full pass is running. Example: setPosition(3)
        // leaves 0x4, so the round_number_format string is filled with 3 and set as the text,
        // while the tag labels are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            roundNumberText = this.nameView.getResources().getString(R.string.round_number_format, Integer.valueOf(position));
        }
        // Mask 0x18 rebuilds the labels only when the tags change or on a full pass.
        if ((dirtyFlags & 0x18L) != 0) {
            TextRowsKt.setSecondaryLabels(this.container, tags);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, roundNumberText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 casts to Integer and unboxes, so a null position throws NullPointerException.
        // Unknown ids return false.
        boolean variableSet = true;
        if (6 == variableId) {
            setSettings((AuthActionClickListener) variable);
        }
        else if (8 == variableId) {
            setTags((String[]) variable);
        }
        else if (61 == variableId) {
            setSheetId((UUID) variable);
        }
        else if (62 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
