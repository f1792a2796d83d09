/*
 * Abstract data-binding holder for a layout with a primary material button, a secondary button, a
 * list and a negative, neutral and positive button trio. The constructor passes the root view and
 * observer count to ViewDataBinding and keeps each view reference in a final field. A subclass
 * implements setModel, and getModel reads back the shared mModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.editstation.ShotEditActions;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final MaterialButton mPrimaryButton;
    public final Button mSecondaryButton;
    public final RecyclerView mListView;
    public final Button mNegativeButton, mNeutralButton, mPositiveButton;
    public ShotEditActions mModel;


    /**
     * Views arrive already resolved from the layout, and each is stored once and never reassigned.
     */
    public ButtonBarBinding(Object component, View root, int count,
                            MaterialButton primary,
                            Button secondary,
                            RecyclerView list,
                            Button negative,
                            Button neutral,
                            Button positive) {
        super(component, root, count);
        mPrimaryButton = primary;
        mSecondaryButton = secondary;
        mListView = list;
        mNegativeButton = negative;
        mNeutralButton = neutral;
        mPositiveButton = positive;
    }

    public abstract void setModel(ShotEditActions model);
    public ShotEditActions getModel() { return mModel; }
}
