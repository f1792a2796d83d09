/*
 * Reports how a Play Billing acknowledgement or consumption ended to the purchase listener held by
 * BillingManager. ValidatePurchaseAction builds one instance per purchase. It hands onAcknowledged
 * to acknowledgePurchase for subscriptions and onConsumed to consumeAsync for everything else.
 * Both methods read the listener only when the result arrives, so whichever listener is set at
 * that moment hears about it.
 */
package app.billing;

import android.util.Log;

import com.pellavan.android.util.BillingManager;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeCallback {
    public final String productId;
    public final BillingManager billingManager;

    /**
     * Response code 0 is BillingResponseCode.OK, and success is signalled by calling
     * onPurchaseError with null. Any other code sends AcknowledgeSubscriptionException. With no
     * listener registered, the outcome is only logged.
     */
    public void onAcknowledged(BillingResult billingResult) {
        String productId = this.productId;
        BillingManager billingManager = this.billingManager;

        Intrinsics.checkNotNullParameter(billingManager, "this$0");

        if (billingResult.getResponseCode() == 0) {
            Log.d("BillingManager", Intrinsics.stringPlus("Acknowledged subscription: ", productId));
            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(null);
            }
            return;
        }

        Log.d("BillingManager", Intrinsics.stringPlus("Failed to acknowledge subscription: ", productId));
        BillingManager.PurchaseListener listener = billingManager.purchaseListener;
        if (listener != null) {
            listener.onPurchaseError(new BillingManager.AcknowledgeSubscriptionException());
        }
    }

    public void onConsumed(BillingResult result, String str) {
        String productId = this.productId;
        BillingManager billingManager = this.billingManager;

        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(str, "$noName_1");

        // Same contract as onAcknowledged, but a failure carries AcknowledgeOneTimeException, so
        // the listener can tell a failed consumption from a failed subscription acknowledgement.
        if (result.getResponseCode() == 0) {
            Log.d("BillingManager", Intrinsics.stringPlus("Acknowledged consumable: ", productId));

            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(null);
                return;
            }
            return;
        }

        Log.d("BillingManager", Intrinsics.stringPlus("Failed to acknowledge consumable: ", productId));
        BillingManager.PurchaseListener listener = billingManager.purchaseListener;
        if (listener != null) {
            listener.onPurchaseError(new BillingManager.AcknowledgeOneTimeException());
        }
    }

    public AcknowledgeCallback(String productId, BillingManager billingManager, int mode) {
        this.productId = productId;
        this.billingManager = billingManager;
    }
}
