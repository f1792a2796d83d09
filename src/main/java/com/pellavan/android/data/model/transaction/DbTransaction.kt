/*
 * Holds a transaction's stored form, which carries only an optional identifier.
 */
package com.pellavan.android.data.model.transaction

data class DbTransaction(val id: String?)
