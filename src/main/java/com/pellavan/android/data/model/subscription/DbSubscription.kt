/*
 * Data class that holds only a single nullable id for a subscription record.
 */
package com.pellavan.android.data.model.subscription

data class DbSubscription(
    val id: String?
)
