package signinlisteners;

import androidx.lifecycle.ViewModelKt;

import app.sharing.model.ShareOutcome;
import app.signin.SignInCoroutineKt;
import app.signin.SignInViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pellavan.android.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs when the sign-in call succeeds. With a user it launches the sign-in coroutine (sync, then
 * the result); without one it reports an error, as the sign-up success listener does.
 */
public final class SignInSuccessListener implements OnSuccessListener<AuthResult> {
    private final SignInViewModel viewModel;

    public SignInSuccessListener(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(AuthResult result) {
        FirebaseUser user = result.getUser();
        if (user != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, c) -> SignInCoroutineKt.signInCoroutine(user, viewModel, FirebaseAuth.getInstance(), c));
        } else {
            viewModel.loading.setValue(Boolean.FALSE);
            viewModel.loginResult.setValue(new ShareOutcome.CodeOutcome(viewModel.getContext().getString(R.string.error)));
        }
    }
}
