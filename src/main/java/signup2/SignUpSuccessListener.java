/*
 * Runs after a successful Firebase sign-in for the sign-up flow. When the result carries a user,
 * it builds a new User from the auth uid and email plus the typed names, and copies the premium
 * and subscription data from the user already stored in SharedPreferences. It then saves that User
 * and launches signUpCoroutine in the view model's scope. When the result has no user, it clears
 * loading and posts an error outcome to signUpResult for the view to observe.
 */
package signup2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.billing.PreferenceHelper;

import app.sharing.model.ShareOutcome;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;

import com.pellavan.android.R;
import com.pellavan.android.data.model.platform.Platform;
import com.pellavan.android.data.model.user.User;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Date;
import java.util.List;

public final class SignUpSuccessListener implements OnSuccessListener {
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
        AuthResult signInResult = (AuthResult) object;
        Intrinsics.checkNotNullParameter(signUpViewModel, "this$0");
        Intrinsics.checkNotNullParameter(firstName, "$firstName");
        Intrinsics.checkNotNullParameter(lastName, "$lastName");
        Intrinsics.checkNotNullParameter(email, "$email");
        FirebaseUser authUser = signInResult.getUser();
        if (authUser != null) {
            SharedPreferences preferences = signUpViewModel.sharedPreferences;
            Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
            // Reads the previously stored user, which may be null and then supplies only nulls
            // below.
            User user = PreferenceHelper.getUser(preferences);
            FirebaseUserMetadata metadata = authUser.getMetadata();
            Long timestamp;
            if (metadata == null) {
                timestamp = null;
            } else {
                timestamp = metadata.getLastSignInTimestamp();
            }
            SharedPreferences preferences2 = signUpViewModel.sharedPreferences;
            Intrinsics.checkNotNullExpressionValue(preferences2, "sharedPreferences");
            String uid = authUser.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");
            String userEmail = authUser.getEmail();
            // An empty first or last name is stored as null rather than "".
            if (firstName.length() == 0) {
                firstName = null;
            }
            String lastNameValue = lastName.length() == 0 ? null : lastName;
            // Each premium field is carried over from the stored user, so saving a new record does
            // not drop billing state.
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
            // With no metadata the sign-in time falls back to the current time; a timestamp such
            // as 1000 becomes new Date(1000).
            if (timestamp == null) {
                date = new Date();
            } else {
                long longValue = timestamp;
                date = new Date(longValue);
            }
            List list = user == null ? null : user.getSubscriptions();
            // Replaces the stored user before the coroutine launches below, so code running in it
            // sees the updated record.
            PreferenceHelper.setUser(preferences2, new User(uid, userEmail, firstName, lastNameValue, didUseTrial, endsAt, premiumId, platform, polledAt, productId, purchasedAt, purchasedAtOriginal, receiptData, willAutoRenew, willAutoRenewChangedAt, date, list));
        }
        if (authUser != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(signUpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SignUpCoroutineKt.signUpCoroutine(authUser, signUpViewModel, email, c));
        } else {
            // Failure path: loading is turned off first so the view stops its progress state, then
            // the localized error text is wrapped as a CodeOutcome.
            signUpViewModel.loading.setValue(Boolean.FALSE);
            MutableLiveData<ShareOutcome> signUpResult = signUpViewModel.signUpResult;
            String string = signUpViewModel.getContext().getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error)");
            signUpResult.setValue(new ShareOutcome.CodeOutcome(string));
        }
    }

    public SignUpSuccessListener(SignUpViewModel signUpViewModel, String firstName, String lastName, String email) {
        this.owner = signUpViewModel;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
