/*
 * Adapts Play Billing's PurchasesUpdatedListener to BillingManager by forwarding each update's
 * result and purchase list to BillingManager.onPurchasesUpdated. The kind value picks a switch
 * branch, but both branches perform the same checks and the same forwarding, so every kind behaves
 * identically.
 */
package app.billing;

import com.pellavan.android.util.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchasesUpdatedCallback implements PurchasesUpdatedListener {
    public final int kind;
    public final BillingManager billingManager;

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        switch (kind) {
            case 0:
                {
                    BillingManager billingManager = this.billingManager;
                    BillingManager.Companion companion = BillingManager.Companion;
                    Intrinsics.checkNotNullParameter(billingManager, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // checkNotNullParameter throws NullPointerException if either argument is
                    // null, so BillingManager.onPurchasesUpdated only receives non-null values
                    // from here.
                    Intrinsics.checkNotNullParameter(purchases, "purchases");
                    billingManager.onPurchasesUpdated(result, purchases);
                    return;
                }
            default:
                {
                    BillingManager billingManager = this.billingManager;
                    BillingManager.Companion companion = BillingManager.Companion;
                    Intrinsics.checkNotNullParameter(billingManager, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    Intrinsics.checkNotNullParameter(purchases, "purchases");
                    billingManager.onPurchasesUpdated(result, purchases);
                    return;
                }
        }
    }

    public PurchasesUpdatedCallback(BillingManager billingManager, int kind) {
        this.kind = kind;
        this.billingManager = billingManager;
    }
}
