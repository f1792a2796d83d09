/*
 * Holds the email-sent screen's observable state. The email starts with the given value and
 * isLoading starts false, while finished and resendResult start unset, so their observers react
 * only once a value is posted.
 */
package app.emailsent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.sharing.model.ShareEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSentViewModel extends ViewModel {
    public final MutableLiveData<String> email;
    public final MutableLiveData<Boolean> finished;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<ShareEvent> resendResult;

    public EmailSentViewModel(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = new MutableLiveData<>(email);
        this.resendResult = new MutableLiveData<>();
        this.finished = new MutableLiveData<>();
    }
}
