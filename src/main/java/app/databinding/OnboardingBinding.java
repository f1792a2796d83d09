/*
 * Binds the onboarding screen's three buttons to an OnboardingViewModel. A full invalidation
 * attaches a PositionClickListener to each button, and each listener returns its own id to
 * onItemClick, which picks the action. firstButton posts signInEvent, secondButton posts
 * signUpEvent, and thirdButton logs an analytics event, turns off the show-onboarding preference
 * and posts upgradeEvent. Setting the view model raises a bit that executeBindings never reads,
 * because each click reads mViewModel when it happens.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.PreferenceHelper;
import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.util.AnalyticsTracker;

import onboarding.OnboardingViewModel;

public class OnboardingBinding extends OnboardingBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 4, 5 and 6 are found by id. Slot 0 (the root) and slots 1 to 3 (the buttons) come
        // from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.view_pager, 4);
        VIEWS_WITH_IDS.put(R.id.pellavan_title_image_view, 5);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 6);
    }

    // variables
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstButtonClickListener;
    public final View.OnClickListener thirdButtonClickListener;
    public final View.OnClickListener secondButtonClickListener;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    /**
     * Slot 3 is firstButton, 2 secondButton and 1 thirdButton, and each listener's id equals its
     * button's slot. invalidateAll runs last so the first pass can attach the listeners already
     * built.
     */
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        firstButtonClickListener = new PositionClickListener(this, 3);
        thirdButtonClickListener = new PositionClickListener(this, 1);
        secondButtonClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are 0x1 view model and 0x2 full invalidation. dirtyFlags starts at -1 until the
        // constructor's invalidateAll sets it to 0x2, so a new binding reports pending until its
        // first pass.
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
    public void setViewModel(OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each branch reads the view model once into a local so the null check and the calls use
        // the same object. With no model, or an id other than 1 to 3, the click does nothing.
        switch(sourceId) {
            case 3: {
                // localize instance field access
                OnboardingViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.signInEvent.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                // localize instance field access
                OnboardingViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.signUpEvent.setValue(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                // localize instance field access
                OnboardingViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.analyticsTracker.logEvent(AnalyticsTracker.AnalyticsEvent.CANCEL_ONBOARDING);
                    SharedPreferences sharedPreferences = viewModel.sharedPreferences;
                    // The analytics event is already logged at this point. If sharedPreferences is
                    // null, this check throws NullPointerException, and then neither the
                    // preference nor upgradeEvent is touched.
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                    PreferenceHelper.setShowOnboarding(sharedPreferences, false);
                    viewModel.upgradeEvent.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with 0x2, the only bit executeBindings tests.
                dirtyFlags = 0x2L;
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(firstButtonClickListener);
            this.secondButton.setOnClickListener(secondButtonClickListener);
            this.thirdButton.setOnClickListener(thirdButtonClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 80, the same id that setViewModel passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
