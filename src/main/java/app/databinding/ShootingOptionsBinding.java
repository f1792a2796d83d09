/*
 * Binds a shooting filter form to a FilterViewModel. Four LiveData values are observed in slots 0
 * to 3: hasToDate and hasFromDate decide whether backButton and closeButton are shown, and
 * toDateText and fromDateText fill subtitleView and footerTextView. Six PositionClickListeners,
 * attached on a full invalidation, route presses into onItemClick, which clears fromDate or toDate
 * or posts true to showFromPicker or showToPicker. Each change sets a bit in dirtyFlags, and
 * executeBindings updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellavan.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import zenlaLin.FilterViewModel;

public class ShootingOptionsBinding extends BaseFormBinding implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener endDateClickListener;
    public final View.OnClickListener clearDateClickListener;
    public final View.OnClickListener startDateClickListener;
    public final View.OnClickListener gunClickListener;

    public final View.OnClickListener clearStartDateListener;
    public final View.OnClickListener maxScoresClickListener;

    // views
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits: 1 hasToDate, 2 toDateText, 4 hasFromDate, 8 fromDateText, 16 view model replaced, 32
     * full invalidation. Every view mask joins one data bit with 16 and 32, such as 52 = 32 | 16 |
     * 4.
     */
    public long dirtyFlags = -1;
    public ShootingOptionsBinding(DataBindingComponent eVar, View view) {
        // mapBindings fills 29 slots: the root at 0, views 1 to 6 through their binding tags, and
        // 7 to 28 through the ID entries in VIEWS_WITH_IDS.
        this(eVar, view, mapBindings(eVar, view, 29, null, VIEWS_WITH_IDS));
    }

    private ShootingOptionsBinding(DataBindingComponent eVar, View view, Object[] bindings) {
        // The 4 is the number of LiveData slots. The superclass receives the views in its own
        // parameter order, which is not slot order.
        super(eVar, view, 4, (View) bindings[26], (TextView) bindings[27], (Spinner) bindings[28], (ConstraintLayout) bindings[7], (View) bindings[9], (TextView) bindings[15], (Spinner) bindings[16], (ImageButton) bindings[6], (TextView) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[5], (View) bindings[17], (TextView) bindings[18], (Spinner) bindings[19], (View) bindings[23], (TextView) bindings[24], (Spinner) bindings[25], (View) bindings[20], (TextView) bindings[21], (Spinner) bindings[22], (View) bindings[14], (TextView) bindings[12], (Spinner) bindings[13], (ConstraintLayout) bindings[11], (ImageButton) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[2]);
        this.backButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.footerTextView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Positions map to actions in onItemClick: 1 and 2 show the from-date picker, 3 clears
        // fromDate, 4 and 5 show the to-date picker, and 6 clears toDate.
        this.clearStartDateListener = new PositionClickListener(this, 3);
        this.maxScoresClickListener = new PositionClickListener(this, 4);
        this.gunClickListener = new PositionClickListener(this, 5);
        this.startDateClickListener = new PositionClickListener(this, 1);
        this.clearDateClickListener = new PositionClickListener(this, 6);
        this.endDateClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        FilterViewModel filterViewModel;
        switch (i) {
            // Cases 1 and 2 only pick up the view model and break to the shared tail after the
            // switch; every other case returns inside the switch.
            case 1:
                filterViewModel = this.viewModel;
                break;
            case 2:
                filterViewModel = this.viewModel;
                break;
            case 3:
                FilterViewModel filterViewModel2 = this.viewModel;
                if ((filterViewModel2 != null ? 1 : 0) != 0) {
                    // postValue hands the null date to the main thread, so observers see it after
                    // this press returns.
                    filterViewModel2.fromDate.postValue((java.util.Date) null);
                    return;
                }
                return;
            case 4:
                FilterViewModel filterViewModel3 = this.viewModel;
                if ((filterViewModel3 != null ? 1 : 0) != 0) {
                    filterViewModel3.showToPicker.postValue(true);
                    return;
                }
                return;
            case 5:
                FilterViewModel filterViewModel4 = this.viewModel;
                if ((filterViewModel4 != null ? 1 : 0) != 0) {
                    filterViewModel4.showToPicker.postValue(true);
                    return;
                }
                return;
            case 6:
                FilterViewModel filterViewModel5 = this.viewModel;
                if ((filterViewModel5 != null ? 1 : 0) != 0) {
                    filterViewModel5.toDate.postValue((java.util.Date) null);
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only from cases 1 and 2; with no view model the press does nothing.
        if ((filterViewModel != null ? 1 : 0) != 0) {
            filterViewModel.showFromPicker.postValue(true);
        }
    }


    @Override
    public void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        String str;
        String str2;
        // The flags are read and cleared under the lock before any view work, so a change arriving
        // during this pass sets new bits for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterViewModel viewModel2 = this.viewModel;
        // When none of the six bits is set, the defaults apply and every later check also fails,
        // so no view changes.
        if ((63 & j) != 0) {
            if ((49 & j) != 0) {
                LiveData<Boolean> toDateEnabled = viewModel2 != null ? viewModel2.hasToDate : null;
                // Slot 0 ties later hasToDate changes to onFieldChange(0) and bit 1. A null view
                // model registers null, which drops the earlier observer.
                updateLiveDataRegistration(0, toDateEnabled);
                boolean safeUnbox = ViewDataBinding.safeUnbox(toDateEnabled != null ? toDateEnabled.getValue() : null);
                if ((49 & j) != 0) {
                    if (safeUnbox) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
                // true shows backButton with 0 (View.VISIBLE). False, or a null value unboxed as
                // false, hides it with 8 (View.GONE).
                z2 = !safeUnbox ? false : true;
            } else {
                z2 = false;
            }
            if ((50 & j) != 0) {
                LiveData<String> toDateText = viewModel2 != null ? viewModel2.toDateText : null;
                updateLiveDataRegistration(1, toDateText);
                if (toDateText != null) {
                    str = (java.lang.String) toDateText.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((52 & j) != 0) {
                // Same pattern in slot 2 for hasFromDate, which drives closeButton.
                LiveData<Boolean> fromDateEnabled = viewModel2 != null ? viewModel2.hasFromDate : null;
                updateLiveDataRegistration(2, fromDateEnabled);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(fromDateEnabled != null ? fromDateEnabled.getValue() : null);
                if ((52 & j) != 0) {
                    if (safeUnbox2) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                z = !safeUnbox2 ? false : true;
            } else {
                z = false;
            }
            if ((56 & j) != 0) {
                LiveData<String> fromDateText = viewModel2 != null ? viewModel2.fromDateText : null;
                updateLiveDataRegistration(3, fromDateText);
                if (fromDateText != null) {
                    str2 = (java.lang.String) fromDateText.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
        } else {
            z = false;
            str2 = null;
            z2 = false;
            str = null;
        }
        // Listeners are attached only on full invalidation. backButton clears toDate, closeButton
        // clears fromDate, footerView and footerTextView open the from-date picker, and titleView
        // and subtitleView open the to-date picker.
        if ((j & 32) != 0) {
            this.backButton.setOnClickListener(this.clearDateClickListener);
            this.titleView.setOnClickListener(this.maxScoresClickListener);
            this.subtitleView.setOnClickListener(this.gunClickListener);
            this.closeButton.setOnClickListener(this.clearStartDateListener);
            this.footerView.setOnClickListener(this.startDateClickListener);
            this.footerTextView.setOnClickListener(this.endDateClickListener);
        }

        if ((j & 49) != 0) {
            this.backButton.setVisibility(z2 ? 0 : 8);
        }
        if ((j & 50) != 0) {
            // toDateText fills subtitleView, the same view whose press opens the to-date picker;
            // fromDateText fills footerTextView below.
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
        if ((j & 52) != 0) {
            this.closeButton.setVisibility(z ? 0 : 8);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.footerTextView, str2);
        }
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
            // Bit 32 alone is enough because every mask in executeBindings includes it, so the
            // next pass rereads all four values and reattaches all six listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the slot given to updateLiveDataRegistration. Returning true makes
        // the library request a rebind for the bit just set.
        switch (i) {
            case 0:
                return onChangeViewModelToDateEnabled((LiveData) obj, i2);
            case 1:
                return onChangeViewModelToDateText((LiveData) obj, i2);
            case 2:
                return onChangeViewModelFromDateEnabled((LiveData) obj, i2);
            case 3:
                return onChangeViewModelFromDateText((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelToDateEnabled(LiveData toDateEnabled, int i) {
        // Only field id 0, the id LiveData observers report, marks a change; other ids return
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelToDateText(LiveData toDateText, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFromDateEnabled(LiveData fromDateEnabled, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelFromDateText(LiveData fromDateText, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(FilterViewModel filterViewModel) {
        this.viewModel = filterViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-register all four LiveData slots on the new model, or
            // clear them when it is null, without reattaching the click listeners.
            this.dirtyFlags |= 16;
        }
        // Reports variable id 80, the same id setVariable accepts.
        notifyPropertyChanged(80);
        requestRebind();
    }

    static {
        // Each entry maps a view ID to its slot in the mapBindings array, covering slots 7 to 28.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.dates_constraint_layout, 7);
        VIEWS_WITH_IDS.put(R.id.start_date_value_linear_layout, 8);
        VIEWS_WITH_IDS.put(R.id.dates_divider, 9);
        VIEWS_WITH_IDS.put(R.id.end_date_value_linear_layout, 10);
        VIEWS_WITH_IDS.put(R.id.other_options_constraint_layout, 11);
        VIEWS_WITH_IDS.put(R.id.max_number_of_scores_key_text_view, 12);
        VIEWS_WITH_IDS.put(R.id.max_number_of_scores_spinner, 13);
        VIEWS_WITH_IDS.put(R.id.max_number_of_scores_divider, 14);
        VIEWS_WITH_IDS.put(R.id.discipline_key_text_view, 15);
        VIEWS_WITH_IDS.put(R.id.discipline_spinner, 16);
        VIEWS_WITH_IDS.put(R.id.gauge_divider, 17);
        VIEWS_WITH_IDS.put(R.id.gauge_key_text_view, 18);
        VIEWS_WITH_IDS.put(R.id.gauge_spinner, 19);
        VIEWS_WITH_IDS.put(R.id.handicap_distance_divider, 20);
        VIEWS_WITH_IDS.put(R.id.handicap_distance_key_text_view, 21);
        VIEWS_WITH_IDS.put(R.id.handicap_distance_spinner, 22);
        VIEWS_WITH_IDS.put(R.id.gun_divider, 23);
        VIEWS_WITH_IDS.put(R.id.gun_key_text_view, 24);
        VIEWS_WITH_IDS.put(R.id.gun_spinner, 25);
        VIEWS_WITH_IDS.put(R.id.ammo_divider, 26);
        VIEWS_WITH_IDS.put(R.id.ammo_key_text_view, 27);
        VIEWS_WITH_IDS.put(R.id.ammo_spinner, 28);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted and cast to FilterViewModel; other ids return false.
        if (80 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
