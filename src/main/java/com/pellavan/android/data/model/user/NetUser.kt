/*
 * Models a user document carrying profile, premium-subscription and sign-in fields, and rebuilds
 * one from an untyped map. Every property defaults to null, so the class gets a no-argument
 * constructor for Firestore object mapping. fromMap reads each key with a safe cast and passes
 * nested subscription maps to NetSubscription.fromMap.
 */
package com.pellavan.android.data.model.user

import com.pellavan.android.data.model.subscription.NetSubscription
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

data class NetUser(
    val id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val premiumDidUseTrial: Boolean? = null,
    val premiumEndsAt: Long? = null,
    val premiumId: String? = null,
    val premiumPlatform: String? = null,
    val premiumPolledAt: Long? = null,
    val premiumProductId: String? = null,
    val premiumPurchasedAt: Long? = null,
    val premiumPurchasedAtOriginal: Long? = null,
    val premiumReceiptData: String? = null,
    val premiumWillAutoRenew: Boolean? = null,
    val premiumWillAutoRenewChangedAt: Long? = null,
    val signedInAtAndroid: Long? = null,
    val subscriptions: List<NetSubscription>? = null,

    @ServerTimestamp
    val updatedAtServer: Timestamp? = null
) {
    companion object {
        /**
         * Keys must match the property names exactly; an absent key or a value of another type
         * gives null, so an empty map yields a NetUser with every field null.
         */
        fun fromMap(map: Map<*, *>): NetUser {
            val id = map["id"] as? String
            val email = map["email"] as? String
            val firstName = map["firstName"] as? String
            val lastName = map["lastName"] as? String
            val premiumDidUseTrial = map["premiumDidUseTrial"] as? Boolean
            // Only values already boxed as Long pass; an Integer or Double stored under this key
            // becomes null rather than being converted.
            val premiumEndsAt = map["premiumEndsAt"] as? Long
            val premiumId = map["premiumId"] as? String
            val premiumPlatform = map["premiumPlatform"] as? String
            val premiumPolledAt = map["premiumPolledAt"] as? Long
            val premiumProductId = map["premiumProductId"] as? String
            val premiumPurchasedAt = map["premiumPurchasedAt"] as? Long
            val premiumPurchasedAtOriginal = map["premiumPurchasedAtOriginal"] as? Long
            val premiumReceiptData = map["premiumReceiptData"] as? String
            val premiumWillAutoRenew = map["premiumWillAutoRenew"] as? Boolean
            val premiumWillAutoRenewChangedAt = map["premiumWillAutoRenewChangedAt"] as? Long
            val signedInAtAndroid = map["signedInAtAndroid"] as? Long
            // A non-list value gives null; inside a list, elements that are not maps are dropped,
            // so three elements with one string yield two subscriptions.
            val subscriptions = (map["subscriptions"] as? List<*>)?.mapNotNull {
                (it as? Map<*, *>)?.let { map -> NetSubscription.fromMap(map) }
            }
            // Succeeds only when the value is a Timestamp instance; any other representation of
            // time becomes null.
            val updatedAtServer = map["updatedAtServer"] as? Timestamp
            // Arguments are positional, so their order must follow the constructor; swapping two
            // same-typed values such as premiumEndsAt and premiumPolledAt still compiles.
            return NetUser(
                id,
                email,
                firstName,
                lastName,
                premiumDidUseTrial,
                premiumEndsAt,
                premiumId,
                premiumPlatform,
                premiumPolledAt,
                premiumProductId,
                premiumPurchasedAt,
                premiumPurchasedAtOriginal,
                premiumReceiptData,
                premiumWillAutoRenew,
                premiumWillAutoRenewChangedAt,
                signedInAtAndroid,
                subscriptions,
                updatedAtServer
            )
        }
    }
}
