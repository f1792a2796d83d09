/*
 * Keeps the reset-password screen's state as LiveData fields seeded from the email argument:
 * emailLiveData starts with that address, canSubmit is recomputed from it through
 * RowMapper.CASE_21 each time it changes while observed, loading starts false, and the three event
 * fields start empty so their observers get nothing until a value is set.
 */
package app.auth.resetpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callbacks.RowMapper;
import app.sharing.model.ShareEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordViewModel extends ViewModel {
    public final LiveData<Boolean> canSubmit;
    public final MutableLiveData<String> browserUrlEvent;
    public final MutableLiveData<String> emailLiveData;
    public final MutableLiveData<Boolean> dismissEvent;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ShareEvent> resetResult;

    public ResetPasswordViewModel(String str) {
        Intrinsics.checkNotNullParameter(str, "emailArg");
        MutableLiveData<String> liveData = new MutableLiveData<>(str);
        this.emailLiveData = liveData;
        this.canSubmit = Transformations.map(liveData, RowMapper.CASE_21);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.resetResult = new MutableLiveData<>();
        this.dismissEvent = new MutableLiveData<>();
        this.browserUrlEvent = new MutableLiveData<>();
    }
}
