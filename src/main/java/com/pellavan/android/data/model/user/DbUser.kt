/*
 * Holds a user record whose only field is a nullable identifier.
 */
package com.pellavan.android.data.model.user

data class DbUser(
    val id: String?
)
