package signinlisteners;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.sharing.model.ShareOutcome;
import app.signin.SignInViewModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.pellavan.android.R;

import signup2.SignUpViewModel;

/**
 * Runs when a sign-in or sign-up call fails: it stops the progress bar and reports the error
 * message as the screen's result, the same way the sign-in coroutine reports its own failures.
 */
public final class SignInFailureListener implements OnFailureListener {
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<ShareOutcome> result;
    private final Context context;

    public SignInFailureListener(SignInViewModel viewModel) {
        this(viewModel.loading, viewModel.loginResult, viewModel.getContext());
    }

    public SignInFailureListener(SignUpViewModel viewModel) {
        this(viewModel.loading, viewModel.signUpResult, viewModel.getContext());
    }

    private SignInFailureListener(MutableLiveData<Boolean> loading, MutableLiveData<ShareOutcome> result, Context context) {
        this.loading = loading;
        this.result = result;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        loading.setValue(Boolean.FALSE);
        String message = e.getLocalizedMessage();
        result.setValue(new ShareOutcome.CodeOutcome(context.getString(R.string.error_format, message == null ? "" : message)));
    }
}
