/*
 * Holds a user account record together with its premium purchase, renewal and subscription state,
 * built for kotlinx.serialization; every field except id accepts null.
 */
package com.pellavan.android.data.model.user

import app.dao.DateSerializer
import com.pellavan.android.data.model.platform.Platform
import com.pellavan.android.data.model.subscription.Subscription
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Every Date field names DateSerializer because kotlinx.serialization has no built-in serializer
 * for java.util.Date, and Platform and Subscription must themselves be serializable.
 */
@Serializable
data class User (
  val id: String,
  val email: String?,
  val firstName: String?,
  val lastName: String?,
  val premiumDidUseTrial: Boolean?,
  @Serializable(DateSerializer::class)
  val premiumEndsAt: Date?,
  val premiumId: String?,
  val premiumPlatform: Platform?,
  @Serializable(DateSerializer::class)
  val premiumPolledAt: Date?,
  val premiumProductId: String?,
  @Serializable(DateSerializer::class)
  val premiumPurchasedAt: Date?,
  @Serializable(DateSerializer::class)
  val premiumPurchasedAtOriginal: Date?,
  val premiumReceiptData: String?,
  val premiumWillAutoRenew: Boolean?,
  @Serializable(DateSerializer::class)
  val premiumWillAutoRenewChangedAt: Date?,
  @Serializable(DateSerializer::class)
  val signedInAt: Date?,
  val subscriptions: List<Subscription>?
)
