/*
 * Turns the response of the purchase-validation callable into a stored user, then signals
 * completion. onSuccess expects the data to be a map holding a "user" map. It decodes that map
 * through NetUser.fromMap and UserMapper.netDecode, merges the result field by field with the user
 * saved in BillingManager's preferences, and writes it back. When a Firebase user is signed in,
 * completion is handed to UpdateUserCoroutine launched on BillingManager's scope; otherwise it is
 * invoked here with null. A missing or undecodable piece invokes completion with a
 * ReceiptValidationException instead.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;

import com.pellavan.android.data.model.platform.Platform;
import com.pellavan.android.data.model.subscription.Subscription;
import com.pellavan.android.data.model.user.NetUser;
import com.pellavan.android.data.model.user.User;
import com.pellavan.android.data.model.user.UserMapper;
import com.pellavan.android.util.BillingManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.HttpsCallableResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ValidatePurchaseCallback implements OnSuccessListener {
    /**
     * Receives null on success or an exception on failure. When ValidatePurchaseAction builds this
     * callback, it passes itself here, so this call drives its acknowledge-or-consume step.
     */
    public final Function1 completion;
    public final BillingManager billingManager;

    @Override
    public final void onSuccess(Object tmp) {
        HttpsCallableResult response = (HttpsCallableResult)tmp;
        BillingManager.Companion billingManagerCompanion = BillingManager.Companion;
        Function1 completion = this.completion;
        BillingManager billingManager = this.billingManager;

        Intrinsics.checkNotNullParameter(completion, "$completion");
        Intrinsics.checkNotNullParameter(billingManager, "this$0");

        Object data = response.getData();

        Map items = null;

        // Any non-map payload, including null, leaves items null and ends in the "responseData ==
        // null" branch below.
        if (data instanceof Map) {
            items = (Map)data;
        }

        if (items != null) {
            Object netUserData = items.get("user");
            // items is reused for the nested "user" map. A missing key or a non-map value sets it
            // to null and ends in the "netUserData == null" branch.
            if (netUserData instanceof Map) {
                items = (Map)netUserData;
            } else {
                items = null;
            }

            if (items != null) {
                NetUser netUser = NetUser.Companion.fromMap(items);

                User user = UserMapper.Companion.netDecode(netUser);

                // A null decode rejects the response the same way as a malformed payload, with a
                // ReceiptValidationException built from the application.
                if (user == null) {
                    Log.d("BillingManager", "validatePurchase: user == null");
                    completion.invoke(new BillingManager.ReceiptValidationException(billingManager.application));
                    return;
                }

                // Save user
                User existingUser = PreferenceHelper.getUser(billingManager.preferences);
                // Fetched once: it supplies the last email fallback and also decides below whether
                // the server-side update runs.
                FirebaseUser auth = FirebaseAuth.getInstance().getCurrentUser();

                SharedPreferences preferences = billingManager.preferences;

                // userId has no fallback and always comes from the decoded server user.
                String userId = user.getId();
                String email = user.getEmail();
                String firstName = user.getFirstName();
                String lastName = user.getLastName();
                Boolean premiumDidUseTrial = user.getPremiumDidUseTrial();

                // Each field prefers the server value, then the stored user's value. Only email
                // has a third fallback, auth.getEmail(). For example, a null server email with a stored
                // "a@b" keeps "a@b".
                String resolvedEmail = email != null ? email : existingUser == null ? null : existingUser.getEmail();

                if (resolvedEmail == null) {
                    resolvedEmail = auth == null ? null : auth.getEmail();
                }

                email = firstName != null ? firstName : existingUser == null ? null : existingUser.getFirstName();

                firstName = lastName != null ? lastName : existingUser == null ? null : existingUser.getLastName();

                premiumDidUseTrial = premiumDidUseTrial != null ? premiumDidUseTrial : existingUser == null ? null : existingUser.getPremiumDidUseTrial();

                Date premiumEndsAt = user.getPremiumEndsAt();

                premiumEndsAt = premiumEndsAt != null ? premiumEndsAt : existingUser == null ? null : existingUser.getPremiumEndsAt();

                String id = user.getPremiumId();

                id = id != null ? id : existingUser == null ? null : existingUser.getPremiumId();

                Platform premiumPlatform = user.getPremiumPlatform();

                Platform premiumPlatform1 = premiumPlatform != null ? premiumPlatform : existingUser == null ? null : existingUser.getPremiumPlatform();

                Date premiumPolledAt = user.getPremiumPolledAt();

                premiumPolledAt = premiumPolledAt != null ? premiumPolledAt : existingUser == null ? null : existingUser.getPremiumPolledAt();

                String productId = user.getPremiumProductId();

                productId = productId != null ? productId : existingUser == null ? null : existingUser.getPremiumProductId();

                Date premiumPurchasedAt = user.getPremiumPurchasedAt();

                premiumPurchasedAt = premiumPurchasedAt != null ? premiumPurchasedAt : existingUser == null ? null : existingUser.getPremiumPurchasedAt();

                Date premiumPurchasedAtOriginal = user.getPremiumPurchasedAtOriginal();

                premiumPurchasedAtOriginal = premiumPurchasedAtOriginal != null ? premiumPurchasedAtOriginal :
                        existingUser == null ? null : existingUser.getPremiumPurchasedAtOriginal();

                String premiumReceiptData = user.getPremiumReceiptData();

                premiumReceiptData = premiumReceiptData != null ? premiumReceiptData : existingUser == null ? null : existingUser.getPremiumReceiptData();

                Boolean premiumWillAutoRenew = user.getPremiumWillAutoRenew();

                premiumWillAutoRenew = premiumWillAutoRenew != null ? premiumWillAutoRenew : existingUser == null ? null : existingUser.getPremiumWillAutoRenew();

                Date premiumWillAutoRenewChangedAt = user.getPremiumWillAutoRenewChangedAt();

                premiumWillAutoRenewChangedAt = premiumWillAutoRenewChangedAt != null ? premiumWillAutoRenewChangedAt : existingUser == null ? null :
                        existingUser.getPremiumWillAutoRenewChangedAt();

                // signedInAt never comes from the server user; it is carried over from the stored
                // user, or is null when none exists.
                Date signedInAt = existingUser == null ? null : existingUser.getSignedInAt();

                List<Subscription> subscriptions = user.getSubscriptions();

                // The subscription list is replaced whole, not merged item by item, so a non-null
                // server list, even an empty one, wins over the stored list.
                subscriptions = subscriptions != null ? subscriptions : existingUser == null ? null : existingUser.getSubscriptions();

                user = new User(userId, resolvedEmail, email, firstName, premiumDidUseTrial, premiumEndsAt, id,
                        premiumPlatform1, premiumPolledAt, productId, premiumPurchasedAt, premiumPurchasedAtOriginal,
                        premiumReceiptData, premiumWillAutoRenew, premiumWillAutoRenewChangedAt, signedInAt, subscriptions);
                // The merged user is saved before either completion branch below runs.
                PreferenceHelper.setUser(preferences, user);

                // With a signed-in account, completion is left to UpdateUserCoroutine, which
                // receives the manager and the completion; this method returns without calling it.
                if (auth != null) {
                    BuildersKt.launch(billingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new UpdateUserCoroutine(billingManager, completion).invoke(c));
                    return;
                }

                // Without a Firebase account, the locally saved user is the only update, and
                // success is reported with null at once.
                completion.invoke(null);
                return;
            }

            Log.d("BillingManager", "validatePurchase: netUserData == null");
            completion.invoke(new BillingManager.ReceiptValidationException(billingManager.application));
            return;
        }

        Log.d("BillingManager", "validatePurchase: responseData == null");
        completion.invoke(new BillingManager.ReceiptValidationException(billingManager.application));
    }

    public ValidatePurchaseCallback(Function1 completion, BillingManager billingManager) {
        this.completion = completion;
        this.billingManager = billingManager;
    }
}
