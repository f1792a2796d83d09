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
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

import app.binding.listener.PositionClickListener;
import app.people.newperson.NewPersonViewModel;
import com.pellavan.android.R;

/**
 * Binds the new-person form to the NewPersonViewModel held in lifecycleOwner. Dirty bits 0–10
 * follow the registration slots below (ataId, email, phone, otherId, nssaNscaId, isSaving,
 * clubMember, usactlId, lastName, firstName, cpsaId). Bit 2048 marks a new view model and bit 4096
 * a full rebind.
 */
public class FragmentNewPersonBinding extends FormBinding implements PositionClickListener.OnItemClickCallback {
    /**
     * Each callback below runs r0.c_2.a on one EditText and passes the result to l on the matching
     * view model field. It does nothing while no view model is bound or that field is null.
     */
    public g_2 ataNumberCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.ataIdEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> ataId = newPersonViewModel.ataId;
                if (ataId != null) {
                    ataId.l(text);
                }
            }
        }
    };
    public g_2 cpsaNumberCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.cpsaNumberEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> cpsaId = newPersonViewModel.cpsaId;
                if (cpsaId != null) {
                    cpsaId.l(text);
                }
            }
        }
    };
    public g_2 emailCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.emailEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> email = newPersonViewModel.email;
                if (email != null) {
                    email.l(text);
                }
            }
        }
    };
    public g_2 nameCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.nameEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> firstName = newPersonViewModel.firstName;
                if (firstName != null) {
                    firstName.l(text);
                }
            }
        }
    };
    /**
     * optionalEditText feeds lastName, and executeBindings writes lastName back into it.
     */
    public g_2 optionalCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.optionalEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> lastName = newPersonViewModel.lastName;
                if (lastName != null) {
                    lastName.l(text);
                }
            }
        }
    };
    /**
     * Reads streetStreetEditText, which carries the nssa_nsca_number hint, not a street value.
     */
    public g_2 nssaNumberCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.streetStreetEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> nssaNscaId = newPersonViewModel.nssaNscaId;
                if (nssaNscaId != null) {
                    nssaNscaId.l(text);
                }
            }
        }
    };
    /**
     * Reads streetCityEditText, the field hinted with other_id.
     */
    public g_2 otherIdCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.streetCityEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> otherId = newPersonViewModel.otherId;
                if (otherId != null) {
                    otherId.l(text);
                }
            }
        }
    };
    /**
     * Reads streetStateEditText, the field hinted with phone.
     */
    public g_2 phoneCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.streetStateEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> phone = newPersonViewModel.phone;
                if (phone != null) {
                    phone.l(text);
                }
            }
        }
    };
    /**
     * Reads streetZipEditText, the field hinted with usactl_athlete_id.
     */
    public g_2 usactlAthleteIdCallback = new g_2() {
        @Override
        public void a() {
            String text = r0.c_2.a(FragmentNewPersonBinding.this.streetZipEditText);
            NewPersonViewModel newPersonViewModel = FragmentNewPersonBinding.this.lifecycleOwner;
            if (newPersonViewModel != null) {
                u_2<String> usactlId = newPersonViewModel.usactlId;
                if (usactlId != null) {
                    usactlId.l(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4096 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mboundView1;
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

    public FragmentNewPersonBinding(e_2 bindingComponent, View view) {
        // 22 slots: 0 is the root layout, 12–21 come from sViewsWithIds, and the rest are the
        // views cast in the next constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private FragmentNewPersonBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // 11 sizes the observed slots 0–10 used by updateLiveDataRegistration and onFieldChange.
        // Adding an observed field means raising it.
        super(bindingComponent, view, 11, (EditText) bindings[7], (TextView) bindings[17], (EditText) bindings[8], (TextView) bindings[18], (EditText) bindings[5],
                (TextView) bindings[15], (EditText) bindings[2], (SwitchCompat) bindings[4], (EditText) bindings[3], (ProgressBar) bindings[1],
                (ConstraintLayout) bindings[12], (EditText) bindings[9], (TextView) bindings[19], (ConstraintLayout) bindings[14],
                (TextView) bindings[13], (EditText) bindings[11], (TextView) bindings[21], (EditText) bindings[6], (TextView) bindings[16],
                (EditText) bindings[10], (TextView) bindings[20]);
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
        // Lets the root view be mapped back to this binding through the dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        // Id 1 routes to onItemClick; newPersonSwitch is the only view given this listener.
        this.mboundView1 = new PositionClickListener(this, 1);
        // Sets bit 4096 so the first pass installs hints and listeners and reads every field.
        invalidateAll();
    }

    @Override // app.binding.listener.PositionClickListener.OnItemClickCallback
    public final void onItemClick(int i, View view) {
        NewPersonViewModel newPersonViewModel = this.lifecycleOwner;
        if (newPersonViewModel != null) {
            LiveData clubMember = newPersonViewModel.clubMember;
            if (clubMember != null) {
                newPersonViewModel.clubMember.j(Boolean.valueOf(!((Boolean) clubMember.d()).booleanValue()));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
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
        // 0x1fff covers bits 0–12. When none is set, no field is read and every local takes the
        // default in the else branch.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x800 (new view model) and 0x1000 (full
            // rebind), e.g. 0x1801 = 0x1000 | 0x800 | 0x1. With no view model, null is registered
            // in the slot, dropping the old observation, and null is passed on to the EditText
            // below.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData ataIdData = newPersonViewModel != null ? newPersonViewModel.ataId : null;
                updateLiveDataRegistration(0, ataIdData);
                ataId = ataIdData != null ? (String) ataIdData.d() : null;
            } else {
                ataId = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData emailData = newPersonViewModel != null ? newPersonViewModel.email : null;
                updateLiveDataRegistration(1, emailData);
                email = emailData != null ? (String) emailData.d() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData phoneData = newPersonViewModel != null ? newPersonViewModel.phone : null;
                updateLiveDataRegistration(2, phoneData);
                phone = phoneData != null ? (String) phoneData.d() : null;
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData otherIdData = newPersonViewModel != null ? newPersonViewModel.otherId : null;
                updateLiveDataRegistration(3, otherIdData);
                otherId = otherIdData != null ? (String) otherIdData.d() : null;
            } else {
                otherId = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData nssaNscaIdData = newPersonViewModel != null ? newPersonViewModel.nssaNscaId : null;
                updateLiveDataRegistration(4, nssaNscaIdData);
                nssaNscaId = nssaNscaIdData != null ? (String) nssaNscaIdData.d() : null;
            } else {
                nssaNscaId = null;
            }
            // safeUnbox turns a null isSaving into false.
            long savingFlags = dirtyFlags & 0x1820L;
            if (savingFlags != 0L) {
                LiveData isSavingData = newPersonViewModel != null ? newPersonViewModel.isSaving : null;
                updateLiveDataRegistration(5, isSavingData);
                boolean isSaving = ViewDataBinding.safeUnbox(isSavingData != null ? (Boolean) isSavingData.d() : null);
                if (savingFlags != 0L) {
                    dirtyFlags |= isSaving ? 16384L : 8192L;
                }
                // The progress bar is VISIBLE (0) while saving and GONE (8) otherwise.
                progressVisibility = isSaving ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData clubMemberData = newPersonViewModel != null ? newPersonViewModel.clubMember : null;
                updateLiveDataRegistration(6, clubMemberData);
                // A null clubMember value unboxes to false.
                clubMember = ViewDataBinding.safeUnbox(clubMemberData != null ? (Boolean) clubMemberData.d() : null);
            } else {
                clubMember = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData usactlIdData = newPersonViewModel != null ? newPersonViewModel.usactlId : null;
                updateLiveDataRegistration(7, usactlIdData);
                usactlId = usactlIdData != null ? (String) usactlIdData.d() : null;
            } else {
                usactlId = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData lastNameData = newPersonViewModel != null ? newPersonViewModel.lastName : null;
                updateLiveDataRegistration(8, lastNameData);
                lastName = lastNameData != null ? (String) lastNameData.d() : null;
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData firstNameData = newPersonViewModel != null ? newPersonViewModel.firstName : null;
                updateLiveDataRegistration(9, firstNameData);
                firstName = firstNameData != null ? (String) firstNameData.d() : null;
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData cpsaIdData = newPersonViewModel != null ? newPersonViewModel.cpsaId : null;
                updateLiveDataRegistration(10, cpsaIdData);
                cpsaId = cpsaIdData != null ? (String) cpsaIdData.d() : null;
            } else {
                cpsaId = null;
            }
        } else {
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
        // Hints and text listeners are installed only on a full rebind (4096), not when the view
        // model changes. nameEditText and optionalEditText get a listener but no hint.
        if ((dirtyFlags & 4096) != 0) {
            Resources resources = this.ataIdEditText.getResources();
            // Each hint is optional_abbrev_format filled with that field's label string.
            this.ataIdEditText.setHint(resources.getString(R.string.optional_abbrev_format, this.ataIdEditText.getResources().getString(R.string.ata_number)));
            r0.c_2.c(this.ataIdEditText, null, null, null, this.ataNumberCallback);
            EditText editText = this.cpsaNumberEditText;
            editText.setHint(editText.getResources().getString(R.string.optional_abbrev_format, this.cpsaNumberEditText.getResources().getString(R.string.cpsa_number)));
            r0.c_2.c(this.cpsaNumberEditText, null, null, null, this.cpsaNumberCallback);
            EditText editText2 = this.emailEditText;
            editText2.setHint(editText2.getResources().getString(R.string.optional_abbrev_format, this.emailEditText.getResources().getString(R.string.email)));
            r0.c_2.c(this.emailEditText, null, null, null, this.emailCallback);
            r0.c_2.c(this.nameEditText, null, null, null, this.nameCallback);
            this.newPersonSwitch.setOnClickListener(this.mboundView1);
            r0.c_2.c(this.optionalEditText, null, null, null, this.optionalCallback);
            EditText editText3 = this.streetStreetEditText;
            editText3.setHint(editText3.getResources().getString(R.string.optional_abbrev_format, this.streetStreetEditText.getResources().getString(R.string.nssa_nsca_number)));
            r0.c_2.c(this.streetStreetEditText, null, null, null, this.nssaNumberCallback);
            EditText editText4 = this.streetCityEditText;
            editText4.setHint(editText4.getResources().getString(R.string.optional_abbrev_format, this.streetCityEditText.getResources().getString(R.string.other_id)));
            r0.c_2.c(this.streetCityEditText, null, null, null, this.otherIdCallback);
            EditText editText5 = this.streetStateEditText;
            editText5.setHint(editText5.getResources().getString(R.string.optional_abbrev_format, this.streetStateEditText.getResources().getString(R.string.phone)));
            r0.c_2.c(this.streetStateEditText, null, null, null, this.phoneCallback);
            EditText editText6 = this.streetZipEditText;
            editText6.setHint(editText6.getResources().getString(R.string.optional_abbrev_format, this.streetZipEditText.getResources().getString(R.string.usactl_athlete_id)));
            r0.c_2.c(this.streetZipEditText, null, null, null, this.usactlAthleteIdCallback);
        }
        // Every write below uses the same mask as its read above. The null and false placeholders
        // therefore never reach a view whose bit is clear.
        if ((dirtyFlags & 0x1801L) != 0L) {
            r0.c_2.b(this.ataIdEditText, ataId);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            r0.c_2.b(this.cpsaNumberEditText, cpsaId);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            r0.c_2.b(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            r0.c_2.b(this.nameEditText, firstName);
        }
        if ((0x1840L & dirtyFlags) != 0L) {
            r0.a_2.a(this.newPersonSwitch, clubMember);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            r0.c_2.b(this.optionalEditText, lastName);
        }
        if ((0x1820L & dirtyFlags) != 0L) {
            this.optionalProgressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            r0.c_2.b(this.streetStreetEditText, nssaNscaId);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            r0.c_2.b(this.streetCityEditText, otherId);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            r0.c_2.b(this.streetStateEditText, phone);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            r0.c_2.b(this.streetZipEditText, usactlId);
        }
    }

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
            // Overwrites rather than adds. Bit 4096 is in every mask, so any pending field bits
            // are covered anyway.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeLifecycleOwnerAtaId((u_2) obj, i2);
            case 1:
                return onChangeLifecycleOwnerEmail((u_2) obj, i2);
            case 2:
                return onChangeLifecycleOwnerPhone((u_2) obj, i2);
            case 3:
                return onChangeLifecycleOwnerOtherId((u_2) obj, i2);
            case 4:
                return onChangeLifecycleOwnerNssaNscaId((u_2) obj, i2);
            case 5:
                return onChangeLifecycleOwnerIsSaving((LiveData) obj, i2);
            case 6:
                return onChangeLifecycleOwnerClubMember((LiveData) obj, i2);
            case 7:
                return onChangeLifecycleOwnerUsactlId((u_2) obj, i2);
            case 8:
                return onChangeLifecycleOwnerLastName((u_2) obj, i2);
            case 9:
                return onChangeLifecycleOwnerFirstName((u_2) obj, i2);
            case 10:
                return onChangeLifecycleOwnerCpsaId((u_2) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 sets the bit; any other id returns false and requests no rebind. The same
     * rule holds for each handler below.
     */
    private boolean onChangeLifecycleOwnerAtaId(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerEmail(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerPhone(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerOtherId(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerNssaNscaId(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 is the isSaving part of mask 0x1820, which drives only the progress bar.
     */
    private boolean onChangeLifecycleOwnerIsSaving(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerClubMember(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerUsactlId(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerLastName(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerFirstName(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeLifecycleOwnerCpsaId(u_2<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }
}
