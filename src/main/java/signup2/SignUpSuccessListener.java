package signup2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.billing.PreferenceHelper;

import app.sharing.model.ShareOutcome;

import app.util.deque.CoroutineLauncher;

import auth.AuthUser;
import auth.SignInResult;
import auth.UserMetadata;

import authimpl.UserMetadataImpl;

import com.pellavan.android.R;
import com.pellavan.android.data.model.platform.Platform;
import com.pellavan.android.data.model.user.User;

import core.LifecycleScope;

import j1.w_2;

import java.util.Date;
import java.util.List;

import tasks.SuccessListener;

/**
 * Runs when the sign-up call succeeds. With a user, it saves the user locally and launches the
 * follow-up coroutine; without one, it reports an error.
 */
public final class SignUpSuccessListener implements SuccessListener {
    public final SignUpViewModel owner;
    public final String firstName;
    public final String lastName;
    public final String email;

    @Override
    public final void onSuccess(Object object) {
        SignUpViewModel signUpViewModel = owner;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String email = this.email;
        SignInResult signInResult = (SignInResult) object;
        w_2.g(signUpViewModel, "this$0");
        w_2.g(firstName, "$firstName");
        w_2.g(lastName, "$lastName");
        w_2.g(email, "$email");
        AuthUser authUser = signInResult.getUser();
        if (authUser != null) {
            SharedPreferences preferences = signUpViewModel.sharedPreferences;
            w_2.f(preferences, "sharedPreferences");
            // Premium and subscription fields are copied from the previously saved user so signing
            // up keeps them; with no saved user they are null.
            User user = PreferenceHelper.loadUser(preferences);
            UserMetadata metadata = authUser.getMetadata();
            Long timestamp;
            // A missing metadata timestamp leads to the current time being used below.
            if (metadata == null) {
                timestamp = null;
            } else {
                timestamp = ((UserMetadataImpl) metadata).timestamp;
            }
            SharedPreferences preferences2 = signUpViewModel.sharedPreferences;
            w_2.f(preferences2, "sharedPreferences");
            String uid = authUser.getUid();
            w_2.f(uid, "firebaseUser.uid");
            String userEmail = authUser.getEmail();
            // Empty first and last names are stored as null rather than "".
            if (firstName.length() == 0) {
                firstName = null;
            }
            String lastNameValue = lastName.length() == 0 ? null : lastName;
            Boolean didUseTrial = user == null ? null : user.getPremiumDidUseTrial();
            Date endsAt = user == null ? null : user.getPremiumEndsAt();
            String premiumId = user == null ? null : user.getPremiumId();
            Platform platform = user == null ? null : user.getPremiumPlatform();
            Date polledAt = user == null ? null : user.getPremiumPolledAt();
            String productId = user == null ? null : user.getPremiumProductId();
            Date purchasedAt = user == null ? null : user.getPremiumPurchasedAt();
            Date purchasedAtOriginal = user == null ? null : user.getPremiumPurchasedAtOriginal();
            String receiptData = user == null ? null : user.getPremiumReceiptData();
            Boolean willAutoRenew = user == null ? null : user.getPremiumWillAutoRenew();
            Date willAutoRenewChangedAt = user == null ? null : user.getPremiumWillAutoRenewChangedAt();
            Date date;
            if (timestamp == null) {
                date = new Date();
            } else {
                long longValue = timestamp;
                date = new Date(longValue);
            }
            List list = user == null ? null : user.getSubscriptions();
            // The user is saved before the coroutine below is launched.
            PreferenceHelper.saveUser(preferences2, new User(uid, userEmail, firstName, lastNameValue, didUseTrial, endsAt, premiumId, platform, polledAt, productId, purchasedAt, purchasedAtOriginal, receiptData, willAutoRenew, willAutoRenewChangedAt, date, list));
        }
        if (authUser != null) {
            CoroutineLauncher.launch(LifecycleScope.scopeOf(signUpViewModel), null, 0, new SignUpCoroutine(authUser, signUpViewModel, email, null), 3, null);
        } else {
            signUpViewModel.loading.j(Boolean.FALSE);
            MutableLiveData<ShareOutcome> signUpResult = signUpViewModel.signUpResult;
            String string = signUpViewModel.getContext().getString(R.string.error);
            w_2.f(string, "context.getString(R.string.error)");
            signUpResult.j(new ShareOutcome.CodeOutcome(string));
        }
    }

    public SignUpSuccessListener(SignUpViewModel signUpViewModel, String firstName, String lastName, String email) {
        this.owner = signUpViewModel;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
