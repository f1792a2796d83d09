package app.billing;

import com.pellavan.android.util.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import p1.d_2;
import p1.g_2;

/**
 * Forwards purchase updates to BillingManager.onPurchasesUpdated. Both branches of the switch run
 * the same code, so the value of kind never changes the behaviour.
 */
public final class PurchasesUpdatedCallback implements g_2 {
    public final int kind;
    public final BillingManager billingManager;

    @Override
    public final void a(d_2 result, List purchases) {
        switch (kind) {
            case 0:
                {
                    BillingManager billingManager = this.billingManager;
                    BillingManager.BillingManagerCompanion companion = BillingManager.Companion;
                    Intrinsics.g(billingManager, "this$0");
                    Intrinsics.g(result, "result");
                    Intrinsics.g(purchases, "purchases");
                    billingManager.onPurchasesUpdated(result, purchases);
                    return;
                }
            default:
                {
                    BillingManager billingManager = this.billingManager;
                    BillingManager.BillingManagerCompanion companion = BillingManager.Companion;
                    Intrinsics.g(billingManager, "this$0");
                    Intrinsics.g(result, "result");
                    Intrinsics.g(purchases, "purchases");
                    billingManager.onPurchasesUpdated(result, purchases);
                    return;
                }
        }
    }

    /**
     * kind is only stored. It selects between two identical branches in a.
     */
    public PurchasesUpdatedCallback(BillingManager billingManager, int kind) {
        this.kind = kind;
        this.billingManager = billingManager;
    }
}
