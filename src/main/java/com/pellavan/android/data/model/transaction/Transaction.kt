/*
 * Holds a complete transaction whose fields are all non-null, so it can be serialized with
 * kotlinx.serialization.
 */
package com.pellavan.android.data.model.transaction

import app.dao.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Both Date fields use DateSerializer because kotlinx.serialization has no built-in serializer for
 * java.util.Date.
 */
@Serializable
data class Transaction(
    val id: String,
    @Serializable(with = DateSerializer::class)
    val startsAt: Date,
    @Serializable(with = DateSerializer::class)
    val endsAt: Date,
    val numberOfRenewals: Int
)
