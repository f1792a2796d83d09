/*
 * Holds a subscription's product, end date, renewals, original transactions, consumed promo offers
 * and pending product change as an immutable record for kotlinx.serialization.
 */
package com.pellavan.android.data.model.subscription

import app.dao.DateSerializer
import com.pellavan.android.data.model.transaction.Transaction
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Both Date fields go through DateSerializer because kotlinx.serialization has no built-in
 * java.util.Date serializer; originalTransactions also needs Transaction to be serializable.
 */
@Serializable
data class Subscription(
    val productId: String,
    val state: Double,
    @Serializable(with = DateSerializer::class)
    val endsAt: Date,
    val numberOfRenewals: Int,
    val groupId: String?,
    val originalTransactions: List<Transaction>,
    val consumedPromoOffers: Map<String, Int>,
    val promoOfferId: String?,
    @Serializable(with = DateSerializer::class)
    val cancelledAt: Date?,
    val isTrialConsumed: Boolean,
    val willChangeToProductId: String?
)
