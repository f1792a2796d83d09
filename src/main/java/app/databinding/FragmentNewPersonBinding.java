/*
 * Binds a new-person form to a NewPersonViewModel, held in the lifecycleOwner field, in both
 * directions. Eleven LiveData values from the view model flow into edit texts, a switch and a
 * progress bar. Nine inverse listeners copy typed text back into the matching MutableLiveData. The
 * shared state is the mDirtyFlags bit mask. LiveData observers, the view-model setter and
 * invalidateAll set bits in it under the instance lock. executeBindings takes and clears those
 * bits, then touches only the views whose bits were set. Switch clicks go through a
 * PositionClickListener into onItemClick, which flips clubMember.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.listener.PositionClickListener;
import app.people.newperson.NewPersonViewModel;
import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FragmentNewPersonBinding extends FormBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Inverse half of the two-way binding for ataIdEditText: it reads the field's current text and
     * stores it in the view model's ataId. When no view model is bound, or ataId is null, the
     * typed text is dropped and nothing else happens. The value set here is what executeBindings
     * later reads back from ataId.
     */
    public InverseBindingListener ataNumberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.ataIdEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> ataId = newPersonViewModel.ataId;
                if (ataId != null) {
                    ataId.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as ataNumberCallback: cpsaNumberEditText text goes into cpsaId, skipped when
     * the view model or cpsaId is null.
     */
    public InverseBindingListener cpsaNumberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.cpsaNumberEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> cpsaId = newPersonViewModel.cpsaId;
                if (cpsaId != null) {
                    cpsaId.setValue(text);
                }
            }
        }
    };
    /**
     * Copies emailEditText text into email, with the same null checks.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.emailEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> email = newPersonViewModel.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * nameEditText feeds firstName only; lastName comes from optionalEditText in the next
     * listener.
     */
    public InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.nameEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> firstName = newPersonViewModel.firstName;
                if (firstName != null) {
                    firstName.setValue(text);
                }
            }
        }
    };
    /**
     * optionalEditText text goes into lastName.
     */
    public InverseBindingListener optionalCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.optionalEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> lastName = newPersonViewModel.lastName;
                if (lastName != null) {
                    lastName.setValue(text);
                }
            }
        }
    };
    /**
     * streetStreetEditText is the field that holds nssaNscaId. executeBindings writes nssaNscaId
     * back into this same view, so the pairing must be changed in both places together.
     */
    public InverseBindingListener nssaNumberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.streetStreetEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> nssaNscaId = newPersonViewModel.nssaNscaId;
                if (nssaNscaId != null) {
                    nssaNscaId.setValue(text);
                }
            }
        }
    };
    /**
     * streetCityEditText carries otherId, both here and in executeBindings.
     */
    public InverseBindingListener otherIdCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.streetCityEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> otherId = newPersonViewModel.otherId;
                if (otherId != null) {
                    otherId.setValue(text);
                }
            }
        }
    };
    /**
     * streetStateEditText carries phone, both here and in executeBindings.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.streetStateEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> phone = newPersonViewModel.phone;
                if (phone != null) {
                    phone.setValue(text);
                }
            }
        }
    };
    /**
     * streetZipEditText carries usactlId, both here and in executeBindings.
     */
    public InverseBindingListener usactlAthleteIdCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentNewPersonBinding.this.streetZipEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                MutableLiveData<String> usactlId = newPersonViewModel.usactlId;
                if (usactlId != null) {
                    usactlId.setValue(text);
                }
            }
        }
    };
    /**
     * Pending-change bits. Values 1 to 1024 (bits 0 to 10) mark the eleven LiveData slots in
     * onFieldChange order; 2048 marks a new view model and 4096 a full invalidate. The -1 start
     * value is replaced by 4096 when the constructor calls invalidateAll. Outside the initializer,
     * each access in this class holds the instance lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with this binding as its PositionClickCallback and attached to newPersonSwitch on a
     * full rebind.
     */
    public final View.OnClickListener mboundView1;
    /**
     * Maps view ids without binding expressions to slots 12 to 21 of the 22-entry bindings array.
     * Slots 0 to 11 hold the root and the bound views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_constraint_layout, 12);
        sViewsWithIds.put(R.id.optional_text_view, 13);
        sViewsWithIds.put(R.id.optional_fields_constraint_layout, 14);
        sViewsWithIds.put(R.id.email_text_view, 15);
        sViewsWithIds.put(R.id.phone_text_view, 16);
        sViewsWithIds.put(R.id.ata_text_view, 17);
        sViewsWithIds.put(R.id.cpsa_text_view, 18);
        sViewsWithIds.put(R.id.nssa_nsca_text_view, 19);
        sViewsWithIds.put(R.id.usactl_text_view, 20);
        sViewsWithIds.put(R.id.other_text_view, 21);
    }

    /**
     * Public entry point: mapBindings walks the view tree once and fills 22 slots, which the
     * private constructor unpacks.
     */
    public FragmentNewPersonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private FragmentNewPersonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 11 passed to the base class is the number of observable slots, matching cases 0 to
        // 10 of onFieldChange. Each cast relies on the layout putting the expected view type at
        // that slot; a mismatch throws ClassCastException here.
        super(bindingComponent, view, 11, (EditText) bindings[7], (TextView) bindings[17], (EditText) bindings[8], (TextView) bindings[18], (EditText) bindings[5],
                (TextView) bindings[15], (EditText) bindings[2], (SwitchCompat) bindings[4], (EditText) bindings[3], (ProgressBar) bindings[1],
                (ConstraintLayout) bindings[12], (EditText) bindings[9], (TextView) bindings[19], (ConstraintLayout) bindings[14],
                (TextView) bindings[13], (EditText) bindings[11], (TextView) bindings[21], (EditText) bindings[6], (TextView) bindings[16],
                (EditText) bindings[10], (TextView) bindings[20]);
        // Tags on the bound views are cleared once mapping has used them.
        this.ataIdEditText.setTag(null);
        this.cpsaNumberEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.newPersonSwitch.setTag(null);
        this.optionalEditText.setTag(null);
        this.optionalProgressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.streetStreetEditText.setTag(null);
        this.streetCityEditText.setTag(null);
        this.streetStateEditText.setTag(null);
        this.streetZipEditText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so a lookup from the root
        // view finds it.
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed along with this binding as the callback; onItemClick ignores the id
        // it receives.
        this.mboundView1 = new PositionClickListener(this, 1);
        // Sets the 4096 bit and schedules the first executeBindings. That pass installs hints,
        // watchers and the click listener and reads every LiveData.
        invalidateAll();
    }

    /**
     * Handles clicks from mboundView1 by inverting clubMember; i and view are not used. The
     * switch's checked state follows once executeBindings runs with bit 64 set. Example:
     * clubMember true is set to false, and that pass unchecks the switch.
     */
    @Override // app.binding.listener.PositionClickListener.PositionClickCallback
    public final void onItemClick(int i, View view) {
        NewPersonViewModel newPersonViewModel = this.lifecycleOwner;
        if (newPersonViewModel != null) {
            LiveData clubMember = newPersonViewModel.clubMember;
            if (clubMember != null) {
                newPersonViewModel.clubMember.setValue(Boolean.valueOf(!((Boolean) clubMember.getValue()).booleanValue()));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step. Changes that arrive during the pass then
        // set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, outside the lock. With a null view model, the sections that run yield null
        // text, an unchecked switch and a hidden progress bar.
        NewPersonViewModel newPersonViewModel = this.lifecycleOwner;
        String ataId;
        String email;
        String nssaNscaId;
        int progressVisibility;
        boolean clubMember;
        String lastName;
        String firstName;
        String cpsaId;
        String phone;
        String usactlId;
        String otherId;
        // 0x1fff covers bits 0 to 12, so any pending change enters this block. Each section masks
        // its own LiveData bit plus 2048 and 4096 (0x1800), so a new view model or a full
        // invalidate re-reads all eleven values. Example: if only email changed, dirtyFlags is 2;
        // 0x1802 & 2 is nonzero, so only email is re-read and only emailEditText is updated below.
        if ((0x1fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData ataIdData = newPersonViewModel != null ? newPersonViewModel.ataId : null;
                // Registers this LiveData under slot 0, replacing whatever slot 0 held before, so
                // its changes arrive as onFieldChange case 0 and set bit 1.
                updateLiveDataRegistration(0, ataIdData);
                ataId = ataIdData != null ? (String) ataIdData.getValue() : null;
            } else {
                // Left null here, but the matching setText below runs under the same mask, so this
                // null is never written to the view.
                ataId = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData emailData = newPersonViewModel != null ? newPersonViewModel.email : null;
                updateLiveDataRegistration(1, emailData);
                email = emailData != null ? (String) emailData.getValue() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData phoneData = newPersonViewModel != null ? newPersonViewModel.phone : null;
                updateLiveDataRegistration(2, phoneData);
                phone = phoneData != null ? (String) phoneData.getValue() : null;
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData otherIdData = newPersonViewModel != null ? newPersonViewModel.otherId : null;
                updateLiveDataRegistration(3, otherIdData);
                otherId = otherIdData != null ? (String) otherIdData.getValue() : null;
            } else {
                otherId = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData nssaNscaIdData = newPersonViewModel != null ? newPersonViewModel.nssaNscaId : null;
                updateLiveDataRegistration(4, nssaNscaIdData);
                nssaNscaId = nssaNscaIdData != null ? (String) nssaNscaIdData.getValue() : null;
            } else {
                nssaNscaId = null;
            }
            // isSaving drives optionalProgressBar. true gives View.VISIBLE (0); false or null
            // gives View.GONE (8), because safeUnbox turns null into false.
            long savingFlags = dirtyFlags & 0x1820L;
            if (savingFlags != 0L) {
                LiveData isSavingData = newPersonViewModel != null ? newPersonViewModel.isSaving : null;
                updateLiveDataRegistration(5, isSavingData);
                boolean isSaving = ViewDataBinding.safeUnbox(isSavingData != null ? (Boolean) isSavingData.getValue() : null);
                if (savingFlags != 0L) {
                    dirtyFlags |= isSaving ? 16384L : 8192L;
                }
                progressVisibility = isSaving ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData clubMemberData = newPersonViewModel != null ? newPersonViewModel.clubMember : null;
                updateLiveDataRegistration(6, clubMemberData);
                // A missing clubMember value unboxes to false, which leaves the switch unchecked.
                clubMember = ViewDataBinding.safeUnbox(clubMemberData != null ? (Boolean) clubMemberData.getValue() : null);
            } else {
                clubMember = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData usactlIdData = newPersonViewModel != null ? newPersonViewModel.usactlId : null;
                updateLiveDataRegistration(7, usactlIdData);
                usactlId = usactlIdData != null ? (String) usactlIdData.getValue() : null;
            } else {
                usactlId = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData lastNameData = newPersonViewModel != null ? newPersonViewModel.lastName : null;
                updateLiveDataRegistration(8, lastNameData);
                lastName = lastNameData != null ? (String) lastNameData.getValue() : null;
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData firstNameData = newPersonViewModel != null ? newPersonViewModel.firstName : null;
                updateLiveDataRegistration(9, firstNameData);
                firstName = firstNameData != null ? (String) firstNameData.getValue() : null;
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData cpsaIdData = newPersonViewModel != null ? newPersonViewModel.cpsaId : null;
                updateLiveDataRegistration(10, cpsaIdData);
                cpsaId = cpsaIdData != null ? (String) cpsaIdData.getValue() : null;
            } else {
                cpsaId = null;
            }
        } else {
            // No bits were set, so the locals take defaults. Every view update below is skipped,
            // because each one is guarded by a mask that an empty set fails.
            cpsaId = null;
            firstName = null;
            ataId = null;
            email = null;
            phone = null;
            otherId = null;
            nssaNscaId = null;
            lastName = null;
            progressVisibility = 0;
            clubMember = false;
            usactlId = null;
        }
        // One-time setup, done only on a full invalidate: hints, text watchers and the switch
        // click listener. Setting a new view model alone (bit 2048) does not repeat it.
        if ((dirtyFlags & 4096) != 0) {
            Resources resources = this.ataIdEditText.getResources();
            // Each hint is optional_abbrev_format filled with the field's own label string.
            // nameEditText and optionalEditText get no hint here.
            this.ataIdEditText.setHint(resources.getString(R.string.optional_abbrev_format, this.ataIdEditText.getResources().getString(R.string.ata_number)));
            // Only the inverse listener is supplied, so each text change runs ataNumberCallback
            // and copies the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.ataIdEditText, null, null, null, this.ataNumberCallback);
            EditText editText = this.cpsaNumberEditText;
            editText.setHint(editText.getResources().getString(R.string.optional_abbrev_format, this.cpsaNumberEditText.getResources().getString(R.string.cpsa_number)));
            TextViewBindingAdapter.setTextWatcher(this.cpsaNumberEditText, null, null, null, this.cpsaNumberCallback);
            EditText editText2 = this.emailEditText;
            editText2.setHint(editText2.getResources().getString(R.string.optional_abbrev_format, this.emailEditText.getResources().getString(R.string.email)));
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, this.nameCallback);
            // A click toggles clubMember through onItemClick; the switch's own checked state is
            // never read.
            this.newPersonSwitch.setOnClickListener(this.mboundView1);
            TextViewBindingAdapter.setTextWatcher(this.optionalEditText, null, null, null, this.optionalCallback);
            EditText editText3 = this.streetStreetEditText;
            editText3.setHint(editText3.getResources().getString(R.string.optional_abbrev_format, this.streetStreetEditText.getResources().getString(R.string.nssa_nsca_number)));
            TextViewBindingAdapter.setTextWatcher(this.streetStreetEditText, null, null, null, this.nssaNumberCallback);
            EditText editText4 = this.streetCityEditText;
            editText4.setHint(editText4.getResources().getString(R.string.optional_abbrev_format, this.streetCityEditText.getResources().getString(R.string.other_id)));
            TextViewBindingAdapter.setTextWatcher(this.streetCityEditText, null, null, null, this.otherIdCallback);
            EditText editText5 = this.streetStateEditText;
            editText5.setHint(editText5.getResources().getString(R.string.optional_abbrev_format, this.streetStateEditText.getResources().getString(R.string.phone)));
            TextViewBindingAdapter.setTextWatcher(this.streetStateEditText, null, null, null, this.phoneCallback);
            EditText editText6 = this.streetZipEditText;
            editText6.setHint(editText6.getResources().getString(R.string.optional_abbrev_format, this.streetZipEditText.getResources().getString(R.string.usactl_athlete_id)));
            TextViewBindingAdapter.setTextWatcher(this.streetZipEditText, null, null, null, this.usactlAthleteIdCallback);
        }
        // Writes are guarded by the same masks as the reads above, so each view changes only when
        // its value was re-read.
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.ataIdEditText, ataId);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.cpsaNumberEditText, cpsaId);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, firstName);
        }
        if ((0x1840L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.newPersonSwitch, clubMember);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.optionalEditText, lastName);
        }
        if ((0x1820L & dirtyFlags) != 0L) {
            this.optionalProgressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.streetStreetEditText, nssaNscaId);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.streetCityEditText, otherId);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.streetStateEditText, phone);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.streetZipEditText, usactlId);
        }
    }

    /**
     * Stores the view model and marks bit 2048, so the next pass re-reads and re-registers all
     * eleven LiveData from it. Then it notifies listeners for variable id 80 and schedules a
     * rebind. With null, the next pass reads nothing and writes null text into every field.
     */
    @Override // app.databinding.FormBinding
    public void bindLifecycleOwner(NewPersonViewModel newPersonViewModel) {
        this.lifecycleOwner = newPersonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(80);
        requestRebind();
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
            // Replaces the mask with 4096 rather than adding to it. Every section's mask includes
            // 4096, so this still forces a complete pass.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeLifecycleOwnerAtaId((MutableLiveData) obj, i2);
            case 1:
                return onChangeLifecycleOwnerEmail((MutableLiveData) obj, i2);
            case 2:
                return onChangeLifecycleOwnerPhone((MutableLiveData) obj, i2);
            case 3:
                return onChangeLifecycleOwnerOtherId((MutableLiveData) obj, i2);
            case 4:
                return onChangeLifecycleOwnerNssaNscaId((MutableLiveData) obj, i2);
            case 5:
                return onChangeLifecycleOwnerIsSaving((LiveData) obj, i2);
            case 6:
                return onChangeLifecycleOwnerClubMember((LiveData) obj, i2);
            case 7:
                return onChangeLifecycleOwnerUsactlId((MutableLiveData) obj, i2);
            case 8:
                return onChangeLifecycleOwnerLastName((MutableLiveData) obj, i2);
            case 9:
                return onChangeLifecycleOwnerFirstName((MutableLiveData) obj, i2);
            case 10:
                return onChangeLifecycleOwnerCpsaId((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeLifecycleOwnerAtaId(MutableLiveData<String> liveData, int i) {
        // LiveData changes arrive with id 0, and only that id marks the slot dirty. Any other id
        // returns false and triggers no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerEmail(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerPhone(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerOtherId(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerNssaNscaId(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerIsSaving(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 makes the next pass refresh only the progress bar, through the 0x1820
            // section.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerClubMember(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 makes the next pass refresh only the switch's checked state.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerUsactlId(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerLastName(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerFirstName(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerCpsaId(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            bindLifecycleOwner((NewPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
