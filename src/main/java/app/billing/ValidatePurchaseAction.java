/*
 * Finishes a purchase once server validation has answered. onSuccess passes the callable's result
 * to ValidatePurchaseCallback with this object as its completion, and onFailure calls invoke
 * directly. Either way every outcome reaches invoke with an exception or with null. On null,
 * invoke leaves already-acknowledged purchases alone, acknowledges subscriptions and consumes
 * other products through BillingManager's billing client. AcknowledgeCallback then reports the
 * final result to the purchase listener.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.functions.HttpsCallableResult;
import com.pellavan.android.util.BillingManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ValidatePurchaseAction extends Lambda implements Function1 {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final String productId;

    @Override
    public Object invoke(Object ex) {
        Exception error = (Exception)ex;

        if (error != null) {
            String localizedMessage = error.getLocalizedMessage();
            // A null localized message is logged as an empty string.
            if (localizedMessage == null) {
                localizedMessage = "";
            }

            Log.e("BillingManager", Intrinsics.stringPlus("Validate exception: ", localizedMessage));
            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(error);
            }
            return Unit.INSTANCE;
        }

        // An already-acknowledged purchase needs no further billing call, so success is reported
        // at once by passing null.
        if (purchase.isAcknowledged()) {
            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(null);
            }
            return Unit.INSTANCE;
        }

        // The type comes from the SkuDetails cached under productId. Only an exact "subs" match
        // takes the acknowledgement path, so a product with no cached details falls through to
        // consumption.
        SkuDetails skuDetails = billingManager.skuDetailsMap.get(productId);
        String sku = skuDetails == null ? null : skuDetails.getType();

        if (Intrinsics.areEqual(sku, "subs")) {
            Log.d("BillingManager", Intrinsics.stringPlus("acknowledgePurchase: ", productId));
            final String token = purchase.getPurchaseToken();

            // A missing token throws IllegalArgumentException out of invoke, and no listener is
            // told.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

            BillingManager billingManager = this.billingManager;

            BillingClient billingClient = billingManager.billingClient;
            if (billingClient == null) {
                // An unset billingClient throws UninitializedPropertyAccessException here; the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }

            String productId = this.productId;
            // The callback is bound to this product id, so its log line names the product being
            // acknowledged.
            AcknowledgeCallback callback = new AcknowledgeCallback(productId, billingManager, 0);

            billingClient.acknowledgePurchase(params, callback::onAcknowledged);

            return Unit.INSTANCE;
        }

        // Consuming releases the purchase, so the same one-time product can be bought again.
        Log.d("BillingManager", Intrinsics.stringPlus("consumeAsync: ", productId));
        String token2 = purchase.getPurchaseToken();

        if (token2 == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token2).build();

        BillingManager billingManager = this.billingManager;

        BillingClient billingClient = billingManager.billingClient;

        // Same uninitialized-client guard as the subscription path.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        final String productId = this.productId;
        AcknowledgeCallback callback = new AcknowledgeCallback(productId, billingManager, 1);

        billingClient.consumeAsync(consumeParams, callback::onConsumed);

        return Unit.INSTANCE;
    }

    /** The "android-entitle" response: ValidatePurchaseCallback reads it and then calls invoke. */
    public void onSuccess(HttpsCallableResult result) {
        new ValidatePurchaseCallback(this, billingManager).onSuccess(result);
    }

    public void onFailure(Exception error) {
        invoke(error);
    }

    public ValidatePurchaseAction(BillingManager billingManager, Purchase purchase, String productId) {
        super(1);
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.productId = productId;
    }
}
