/*
 * Binds a GalbeZaViewModel to the course editor views in both directions. executeBindings copies
 * viewModel.courseName into nameInput and observes that LiveData, while a text watcher pushes each
 * edit back into it. A long of dirty bits records what changed: 0x1 for the course name LiveData,
 * 0x2 for the view model reference and 0x4 for a full invalidation. Setters and change callbacks
 * only set bits and request a rebind. executeBindings then takes and clears the bits under the
 * object lock and updates only the views those bits touch. The submit button's listener is built
 * around onItemClick, which sets viewModel.stationPicked to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellavan.android.R;

import app.binding.listener.PositionClickListener;
import app.galbeza.GalbeZaViewModel;

public class CourseEditorBindingImpl extends CourseEditorBinding
    implements PositionClickListener.PositionClickCallback {

  /**
   * Maps view ids to slots in the bindings array that mapBindings fills: the course name layout
   * goes to slot 3 and the recycler view to slot 4.
   */
  public static final SparseIntArray sviewsWithIds ;
  static {
    sviewsWithIds = new SparseIntArray();
    sviewsWithIds.put(R.id.course_name_layout, 3);
    sviewsWithIds.put(R.id.recycler_view, 4);
  }

  /**
   * Click listener for the submit button, created once in the constructor with this binding as its
   * PositionClickCallback and id 1.
   */
  public final View.OnClickListener mCallback28;
  // Writes the edited text back into viewModel.courseName
  public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads nameInput's current text as a String. If no view model or no courseName
                // LiveData is set, the null checks below drop the edit without writing it
                // anywhere.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalbeZaViewModel viewModel = CourseEditorBindingImpl.this.viewModel;
                // viewModel.courseName != null
                boolean viewModelCourseNameJavaLangObjectNull = false;
                // viewModel.courseName
                MutableLiveData<String> viewModelCourseName = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelCourseName = viewModel.courseName;



                    viewModelCourseNameJavaLangObjectNull = (viewModelCourseName) != (null);
                    if (viewModelCourseNameJavaLangObjectNull) {

                        // LiveData.setValue must run on the main thread. That holds here because
                        // the text change comes from the EditText.
                        viewModelCourseName.setValue((callbackArg_0));
                    }
                }
            }
        };        public long mDirtyFlags = -1;

  public CourseEditorBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Five slots: 0 is the root layout, 1 is nameInput, 2 is submitButton, and 3 and 4 come from
    // sviewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
        null, sviewsWithIds));
  }

  private CourseEditorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, local id 0, which executeBindings
        // registers for viewModel.courseName.
        super(bindingComponent, view, 1, (EditText) bindings[1], (ConstraintLayout) bindings[3], (ExtendedFloatingActionButton) bindings[2], (RecyclerView) bindings[4]);
        // Clears the layout tags that were used to locate these views, now that they are mapped.
        this.nameInput.setTag(null);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        this.submitButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        mCallback28 = new PositionClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x4, so the first executeBindings sets the text
        // and attaches both the watcher and the click listener.
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // Overwrites the flags instead of OR-ing into them, because 0x4 already makes
                // executeBindings run every step. Bit 0x4 is set nowhere else.
                mDirtyFlags = 0x4L; }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                // True while a change has been flagged but not yet bound.
                return mDirtyFlags != 0; }
                }
        @Override
        public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
        // Local field 0 is the course name LiveData registered in executeBindings. Any other id is
        // ignored and reported as no change.
        case 0: return onFieldChangeviewModelCourseName((MutableLiveData<String>) object, fieldId);
            default: return false;
    }}
    /**
     * Despite its name, the second parameter is the field id from the change event. Only field id
     * 0 sets bit 0x1 and returns true, which asks the base class for a rebind.
     */
    private boolean onFieldChangeviewModelCourseName(MutableLiveData<String> mViewModelCourseName, int mLocalFieldId) {
        switch (mLocalFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
        return true;
        }}
        return false;
        }

        @Override
        public void setViewModel(GalbeZaViewModel viewModel) {
        // Stores the view model before flagging, so the next executeBindings reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
        // Bit 0x2 on its own re-reads courseName and re-registers the LiveData, but does not
        // reattach the watcher or the click listener.
        mDirtyFlags |= 0x2L; }
        // 80 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(80);
        requestRebind();
        }

        @Override
        public final void onItemClick(int i, View view) {
                // Copies the field into a local, so the null check and the setValue act on the
                // same reference.
                GalbeZaViewModel viewModel = this.viewModel;
        if (viewModel != null) {
                // The position and view arguments are ignored. A click with no view model does
                // nothing.
                viewModel.stationPicked.setValue(Boolean.TRUE);
                }
                }
                @Override public void executeBindings() {
                long dirtyFlags; synchronized (this) {
                // Reads and clears the flags in one locked step. Bits flagged while this pass runs
                // are kept for the next pass.
                dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        GalbeZaViewModel viewModel = this.viewModel;
        // Mask 0x7 covers all three bits, so any change rebinds the text. For example,
        // setViewModel leaves 0x2, which passes this test but fails the 0x4 test below, so only
        // the text and the LiveData registration are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

        LiveData<String> viewModelCourseName
        = null;
        String viewModelCourseNameValue = null;
        // viewModel
        if (viewModel != null) {
        viewModelCourseName = viewModel.courseName;
                }
                // Registers local field 0 on this LiveData so its changes reach onFieldChange. A
                // null LiveData drops the previous registration.
                updateLiveDataRegistration(0, viewModelCourseName);
        if (viewModelCourseName != null) {
                // A null view model, a null LiveData or an unset value all leave the text value
                // null.
                viewModelCourseNameValue = viewModelCourseName.getValue();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
                // An edit that flows into courseName and comes back here therefore does not reset
                // nameInput.
                TextViewBindingAdapter.setText(this.nameInput, viewModelCourseNameValue);
                }
                }
                // Only a full invalidation attaches the watcher and the click listener, so they
                // are set once per invalidateAll and not on every change.
                if ((dirtyFlags & 0x4L) != 0) {
                // The three null slots leave the before, on and after text callbacks unset. The
                // inverse listener still receives each text change.
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
                this.submitButton.setOnClickListener(mCallback28);
                }
                }
                

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this binding.
        if (80 == variableId) {
            setViewModel((GalbeZaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
