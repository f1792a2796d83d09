/*
 * Holds one subscription record built from a loosely typed map, with every field nullable and
 * defaulting to null. fromMap reads each value with a safe cast, so a missing key or a wrongly
 * typed value becomes null rather than throwing, and nested transaction maps are converted through
 * NetTransaction's own fromMap.
 */
package com.pellavan.android.data.model.subscription

import com.pellavan.android.data.model.transaction.NetTransaction

data class NetSubscription(
    val productId: String? = null,
    val state: Double? = null,
    val endsAt: Long? = null,
    val numberOfRenewals: Int? = null,
    val groupId: String? = null,
    val originalTransactions: List<NetTransaction>? = null,
    val consumedPromoOffers: Map<String, Int>? = null,
    val promoOfferId: String? = null,
    val cancelledAt: Long? = null,
    @JvmField val isTrialConsumed: Boolean? = null,
    val willChangeToProductId: String? = null
) {
    companion object {
        /**
         * Non-map entries in originalTransactions are dropped by mapNotNull; endsAt and
         * cancelledAt must already be Long, so an Int there yields null.
         */
        fun fromMap(map: Map<*, *>) = NetSubscription(
            productId = map["productId"] as? String,
            // state may arrive as a Double or as an Int
            state = (map["state"] as? Double)
                ?: (map["state"] as? Int)?.toDouble(),
            endsAt = map["endsAt"] as? Long,
            numberOfRenewals = map["numberOfRenewals"] as? Int,
            groupId = map["groupId"] as? String,
            originalTransactions = (map["originalTransactions"] as? List<*>)?.mapNotNull({
                (it as? Map<*, *>)?.let(NetTransaction.Companion::fromMap)
            }),
            promoOfferId = map["promoOfferId"] as? String,
            cancelledAt = map["cancelledAt"] as? Long,
            isTrialConsumed = map["isTrialConsumed"] as? Boolean,
            willChangeToProductId = map["willChangeToProductId"] as? String
        )
    }
}
