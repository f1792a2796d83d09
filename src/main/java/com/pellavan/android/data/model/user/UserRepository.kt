/*
 * Reconciles the signed-in user's locally stored profile with their Firestore document in "users"
 * and writes the merged result to both places. syncLocalWithRemote needs a network connection and
 * a Firebase user, builds the local User from auth data and preferences, reads the remote
 * document, and stops if the two are equal. Otherwise, when the local user has a premium ID,
 * checkPremiumIdThenMerge first looks for another document holding that ID. Both paths end in
 * merge, which chooses each field and writes Firestore and preferences. Failed Firestore reads
 * surface as exceptions from the suspending calls.
 */
package com.pellavan.android.data.model.user

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.util.NetworkUtils
import app.billing.PreferenceHelper
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import app.dao.NetworkUnavailableException
import app.dao.NotLoggedInException
import androidx.preference.PreferenceManager
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserRepository {
    suspend fun syncLocalWithRemote(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw NetworkUnavailableException()
        }
        val fu = Firebase.auth.currentUser ?: throw NotLoggedInException()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val lu = PreferenceHelper.getUser(prefs)
        // Identity comes from Firebase auth and everything else from preferences; signedInAt falls
        // back to the current time when auth metadata has no last sign-in timestamp.
        val my = User(
            fu.uid,
            fu.email,
            lu?.firstName, lu?.lastName,
            lu?.premiumDidUseTrial,
            lu?.premiumEndsAt,
            lu?.premiumId,
            lu?.premiumPlatform,
            lu?.premiumPolledAt,
            lu?.premiumProductId,
            lu?.premiumPurchasedAt,
            lu?.premiumPurchasedAtOriginal,
            lu?.premiumReceiptData,
            lu?.premiumWillAutoRenew,
            lu?.premiumWillAutoRenewChangedAt,
            fu.metadata?.lastSignInTimestamp?.let { Date(it) } ?: Date(),
            lu?.subscriptions
        )
        // Suspends until the Firestore task completes, so a read failure is thrown from this
        // function to the caller.
        val ds = suspendCoroutine<DocumentSnapshot> { cont ->
            Firebase.firestore
                .collection("users").document(fu.uid).get()
                .addOnSuccessListener { ds -> cont.resume(ds) }
                .addOnFailureListener { ex -> cont.resumeWithException(ex) }
        }
        val net = if (ds.exists()) ds.toObject(NetUser::class.java) else null
        val nu = net?.let { UserMapper.Companion.netDecode(it) }
        // Equality here relies on User's equals, so any field difference, including signedInAt,
        // leads to a merge and write.
        if (nu == my) {
            return
        }
        if (my.premiumId == null) {
            merge(my, nu, prefs)
        } else {
            checkPremiumIdThenMerge(my, nu, prefs)
        }
    }

    private suspend fun checkPremiumIdThenMerge(
        my: User,
        nu: User?,
        prefs: SharedPreferences
    ) {
        // Only the first matching document is looked at, and it may be this user's own document.
        val snap = suspendCoroutine<QuerySnapshot> { cont ->
            Firebase.firestore
                .collection("users")
                .whereEqualTo("premiumId", my.premiumId)
                .get()
                .addOnSuccessListener { snap ->
                    cont.resume(snap)
                }
                .addOnFailureListener { ex ->
                    cont.resumeWithException(ex)
                }
        }
        val doc = snap.documents.firstOrNull()
        val net = doc?.takeIf { d -> d.exists() }?.toObject(NetUser::class.java)
        val sibling = net?.let { UserMapper.Companion.netDecode(it) }
        if (sibling?.email != null && sibling.email != my.email) {
            Log.w("UserRepository", "Premium ID taken by another user")
            // Keeps id, email, names and sign-in time but clears every premium field and the
            // subscriptions, so merge keeps premium data only where nu supplies it.
            val negated = User(
                my.id,
                my.email,
                my.firstName, my.lastName,
                null, null,
                null, null, null, null, null, null, null, null, null,
                my.signedInAt ?: Date(),
                null
            )
            merge(negated, nu, prefs)
        } else {
            // Another document holds this premium ID without a conflicting email: remove it.
            val newUser = sibling != null && sibling.id != nu?.id
            if (newUser) {
                doc?.let {
                    // The delete is started but not awaited, and its outcome is not checked.
                    it.reference.delete()
                }
            }
            merge(my, nu, prefs)
        }
    }

    private fun merge(my: User, nu: User?, prefs: SharedPreferences) {
        // Keep the premium entitlement that ends last.
        val ml = nu?.premiumEndsAt
        val hl = my.premiumEndsAt
        // When either date is missing, the non-null one wins; for example nu null and hl set gives
        // hl. When both exist, the later one wins and premiumId follows it.
        val premiumEndsAt = if (nu == null || ml == null || hl == null) ml ?: hl
        else if (ml > hl) ml else hl
        val premiumId = if (nu == null || ml == null || hl == null) nu?.premiumId ?: my.premiumId
        else if (ml > hl) nu.premiumId else my.premiumId
        // Names and email prefer local values, remaining premium details and subscriptions prefer
        // remote ones, and premiumDidUseTrial is always written as null.
        val merged = User(
            my.id,
            my.email ?: nu?.email,
            my.firstName ?: nu?.firstName,
            my.lastName ?: nu?.lastName,
            null,
            premiumEndsAt,
            premiumId,
            nu?.premiumPlatform ?: my.premiumPlatform,
            nu?.premiumPolledAt ?: my.premiumPolledAt,
            nu?.premiumProductId ?: my.premiumProductId,
            nu?.premiumPurchasedAt ?: my.premiumPurchasedAt,
            nu?.premiumPurchasedAtOriginal ?: my.premiumPurchasedAtOriginal,
            nu?.premiumReceiptData ?: my.premiumReceiptData,
            nu?.premiumWillAutoRenew ?: my.premiumWillAutoRenew,
            nu?.premiumWillAutoRenewChangedAt ?: my.premiumWillAutoRenewChangedAt,
            my.signedInAt,
            nu?.subscriptions ?: my.subscriptions
        )
        val net = UserMapper.Companion.netEncode(merged, my.id)
        Firebase.firestore.collection("users").document(my.id)
            .set(net, SetOptions.merge())
        // Preferences are updated right after the Firestore write is issued, without waiting for
        // that write to finish.
        PreferenceHelper.setUser(prefs, merged)
    }
}
