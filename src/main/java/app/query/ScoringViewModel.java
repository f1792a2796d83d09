/*
 * Keeps the one-time purchase query's result and list until the subscription query answers, then
 * passes both answers and the completion callback to BillingManager.restorePurchases in one call.
 * All four fields are final and set only in the constructor.
 */
package app.query;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.pellavan.android.util.BillingManager;

import java.util.List;

/**
 * Second step of restoring purchases: receives the subscription ("subs") query's answer and hands
 * it, together with the one-time ("inapp") answer received first, to
 * BillingManager.restorePurchases.
 */
public final class ScoringViewModel implements PurchasesResponseListener {
    public final BillingManager billingManager;
    public final BillingResult oneTimeResult;
    public final List<Purchase> oneTimePurchases;
    public final BillingManager.RestoreCallback completedListener;

    public ScoringViewModel(BillingManager billingManager, BillingResult oneTimeResult,
            List<Purchase> oneTimePurchases, BillingManager.RestoreCallback completedListener) {
        this.billingManager = billingManager;
        this.oneTimeResult = oneTimeResult;
        this.oneTimePurchases = oneTimePurchases;
        this.completedListener = completedListener;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult subscriptionResult, List<Purchase> subscriptions) {
        // Neither result is checked here, so a failed subscription answer is passed along with the
        // rest, and restorePurchases receives both.
        billingManager.restorePurchases(oneTimeResult, oneTimePurchases, subscriptionResult, subscriptions, completedListener);
    }
}
