package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.pellavan.android.util.BillingManager;

import ea.r_2;

import j1.Intrinsics;

import na.l_2;

import kotlin.jvm.internal.k_2;

import p1.d_2;
import p1.e_2;
import p1.m_2;
import p1.p_2;
import p1.u_2;
import p1.w_2;
import p1.a_2;

/**
 * Runs after server validation. It reports errors, skips purchases that are already acknowledged,
 * and otherwise acknowledges subscriptions or consumes everything else.
 */
public final class ValidatePurchaseAction extends k_2 implements l_2 {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final String productId;

    @Override
    public Object invoke(Object ex) {
        Exception error = (Exception)ex;

        if (error != null) {
            String localizedMessage = error.getLocalizedMessage();
            if (localizedMessage == null) {
                // A null message is replaced with an empty string so the log line can still be
                // built.
                localizedMessage = "";
            }

            Log.e("BillingManager", Intrinsics.t("Validate exception: ", localizedMessage));
            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(error);
            }
            return r_2.a;
        }

        // optBoolean defaults to true, so a missing "acknowledged" key counts as already
        // acknowledged. Such a purchase is neither acknowledged nor consumed.
        if (purchase.c.optBoolean("acknowledged", true)) {
            BillingManager.PurchaseListener listener = billingManager.purchaseListener;
            if (listener != null) {
                listener.onPurchaseError(null);
            }
            return r_2.a;
        }

        // A product missing from skuDetailsMap gives a null type, so it takes the consume path.
        SkuDetails skuDetails = billingManager.skuDetailsMap.get(productId);
        String sku = skuDetails == null ? null : skuDetails.c();

        // Only the "subs" type is acknowledged. Every other type is consumed.
        if (Intrinsics.b(sku, "subs")) {
            Log.d("BillingManager", Intrinsics.t("acknowledgePurchase: ", productId));
            final String token = purchase.a();

            if (token == null) {
                // A missing token throws right here instead of reaching the listener.
                throw new IllegalArgumentException("Purchase token must be set");
            }

            a_2 params = new a_2();
            params.a = token;

            BillingManager billingManager = this.billingManager;

            com.android.billingclient.api.a_2 billingClient = billingManager.billingClient;
            if (billingClient == null) {
                Intrinsics.u("billingClient");
                throw null;
            }

            String productId = this.productId;
            AcknowledgeCallback callback = new AcknowledgeCallback(productId, billingManager, 0);

            com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)billingClient;

            // Each branch that sends no request hands a result straight to the callback, so the
            // listener still hears back.
            if (!client.a()) {
                d_2 result = p_2.l;
                callback.onAcknowledged(result);
            } else if (TextUtils.isEmpty(params.a)) {
                q3.a_2.f("BillingClient", "Please provide a valid purchase token.");
                d_2 result = p_2.i;
                callback.onAcknowledged(result);
            } else if (!client.m) {
                d_2 result = p_2.b;
                callback.onAcknowledged(result);
            } else if (client.f(new u_2(client, params, callback), 30000L, new m_2(callback), client.c()) == null) {
                d_2 result = client.e();
                callback.onAcknowledged(result);
            }

            return r_2.a;
        }

        Log.d("BillingManager", Intrinsics.t("consumeAsync: ", productId));
        String token2 = purchase.a();

        if (token2 == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        e_2 consumeParams = new e_2();
        consumeParams.a = token2;

        BillingManager billingManager = this.billingManager;

        com.android.billingclient.api.a_2 billingClient = billingManager.billingClient;

        if (billingClient == null) {
            Intrinsics.u("billingClient");
            throw null;
        }

        final String productId = this.productId;
        AcknowledgeCallback callback = new AcknowledgeCallback(productId, billingManager, 1);

        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)billingClient;

        // Unlike the acknowledge path, only client.a() is checked before sending the consume
        // request.
        if (!client.a()) {
            d_2 result = p_2.l;
            callback.onConsumed(result, consumeParams.a);
            return r_2.a;
        }

        if (client.f(new u_2(client, consumeParams, callback), 30000L, new w_2(callback, consumeParams), client.c()) == null) {
            d_2 result = client.e();
            callback.onConsumed(result, consumeParams.a);
        }

        return r_2.a;
    }

    public ValidatePurchaseAction(BillingManager billingManager, Purchase purchase, String productId) {
        super(1);
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.productId = productId;
    }
}
