/*
 * Connects the app to Google Play Billing and acts as a single shared object driven by a lifecycle
 * owner. onCreate builds the client and starts the connection. A successful setup then queries
 * product details for the in-app and, where supported, subscription SKUs, followed by the user's
 * existing purchases. Purchase updates, purchase queries and restores all flow into
 * handlePurchases, which filters each purchase and sends it to the "android-entitle" Firebase
 * callable, passing the outcome to a ValidatePurchaseAction. Premium entitlement checks read
 * shared preferences, and two lazy LiveData values are mapped from the stored current-user string.
 */
package com.pellavan.android.util

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.firebase.functions.FirebaseFunctions
import com.pellavan.android.R
import com.pellavan.android.data.model.person.PersonRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.newround.gunscore.ScoreMapper2
import app.billing.ValidatePurchaseAction
import transform.UserTransforms

/**
 * Only obtainable through getInstance. The class registers itself as the billing client's setup,
 * purchase and SKU-details listener. billingClient is lateinit, so any member that touches it
 * throws UninitializedPropertyAccessException until onCreate has run.
 */
class BillingManager private constructor(@JvmField val application: Application) :
    DefaultLifecycleObserver, BillingClientStateListener,
    PurchasesUpdatedListener, SkuDetailsResponseListener {

    /**
     * Features gated by canUseFeature; NEW_PERSON is the exception and is checked through
     * isCurrentUserEntitledToNewPerson instead.
     */
    enum class BillingFeature {
        NEW_PERSON, SHARE_PHOTO, SHARE_PDF, SHARE_CSV, VIEW_STATISTICS;

        /**
         * This when is an exhaustive expression, so adding a constant to the enum will not compile
         * until it gets a branch here.
         */
        fun getEventName() = when (this) {
            NEW_PERSON -> "newPerson"
            SHARE_PHOTO -> "sharePhoto"
            SHARE_PDF -> "sharePdf"
            SHARE_CSV -> "shareCsv"
            VIEW_STATISTICS -> "viewStatistics"
        }
    }

    enum class SubscriptionSku {
        ANNUAL, THREE_YEAR, WEEKLY, MONTHLY, YEARLY, LIMITED, UNLIMITED;

        companion object {
            /**
             * The Android and iOS ids of each plan map to the same constant, while "yearly.1" and
             * "yearly" map to different ones (ANNUAL and YEARLY). A null or unknown id yields
             * null.
             */
            fun fromSkuId(skuId: String?) = when (skuId) {
                "com.pellavan.android.premium.yearly.1", "com.pellavan.ios.premium.yearly.1" -> ANNUAL
                "com.pellavan.android.premium.3year", "com.pellavan.ios.premium.3year" -> THREE_YEAR
                "com.pellavan.android.premium.weekly", "com.pellavan.ios.premium.weekly" -> WEEKLY
                "com.pellavan.android.premium.monthly", "com.pellavan.ios.premium.monthly" -> MONTHLY
                "com.pellavan.android.premium.yearly", "com.pellavan.ios.premium.yearly" -> YEARLY
                "com.pellavan.android.premium.limited.yearly", "com.pellavan.ios.premium.limited.yearly" -> LIMITED
                "com.pellavan.android.premium.unlimited.yearly", "com.pellavan.ios.premium.unlimited.yearly" -> UNLIMITED
                else -> null
            }
        }
    }

    @JvmField val scope = CoroutineScope(Job() + Dispatchers.Default)
    @JvmField val preferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * Pre-seeded with the two queried SKUs mapped to null. An entry stays null until
     * onSkuDetailsResponse stores its details, and stays null forever if that query fails, so
     * readers must handle null.
     */
    @JvmField val skuDetailsMap: MutableMap<String, SkuDetails?> =
        mutableMapOf("com.pellavan.android.premium.yearly.1" to null, "com.pellavan.android.premium.3year" to null)
    /**
     * Built lazily, so no preference-backed LiveData exists until premiumEndsAtLiveData is first
     * read. It reads the current-user preference (empty string by default) and casts
     * ScoreMapper2.PREMIUM_ENDS_AT to the androidx Function type that Transformations.map takes.
     */
    private val premiumEndsAtLazy =
        lazy {
            Transformations.map(
                SharedPreferenceStringLiveData(preferences, "com.pellavan.android.CURRENT_USER", ""),
                ScoreMapper2.PREMIUM_ENDS_AT as androidx.arch.core.util.Function<String, Date>
            )
        }
    /**
     * Exposed as the Lazy itself rather than a delegated property, so callers must call value
     * (getValue from Java) to get the LiveData.
     */
    @JvmField val premiumProductLiveDataDelegate =
        lazy {
            Transformations.map(
                SharedPreferenceStringLiveData(preferences, "com.pellavan.android.CURRENT_USER", ""),
                UserTransforms.PREMIUM_PRODUCT
            )
        }
    /**
     * Set with setValue inside onSkuDetailsResponse, and LiveData allows setValue only on the main
     * thread.
     */
    private val yearlySkuDetailsLive = MutableLiveData<SkuDetails>()
    private val threeYearSkuDetailsLive = MutableLiveData<SkuDetails>()
    lateinit var billingClient: BillingClient
    /**
     * Receives the error outcomes of handlePurchases. restorePurchases overwrites it.
     */
    @JvmField var purchaseListener: PurchaseListener? = null

    /**
     * Builds a fresh client on every call, with this object as the purchases-updated listener.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "ON_CREATE")
        billingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // A freshly built client is not yet connected, so this starts the connection. Its result
        // arrives in onBillingSetupFinished.
        if (!billingClient.isReady) {
            Log.d(TAG, "startConnection")
            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "ON_DESTROY")
        // If setup never completed, isReady is false and the connection is not ended here.
        if (billingClient.isReady) {
            Log.d(TAG, "endConnection")
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // On any code other than OK nothing is queried, and no retry is made here or in
        // onBillingServiceDisconnected.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val subscriptionsSupported = isSubscriptionSupported()
            // The two lists grow in parallel, so zip pairs each SKU list with its type. With
            // subscriptions supported this gives (["...3year"], INAPP) and (["...yearly.1"],
            // SUBS); without, only the INAPP pair remains. Each pair is a separate async query
            // answered in onSkuDetailsResponse.
            val skuLists = mutableListOf(inAppSkus)
            val skuTypes = mutableListOf(BillingClient.SkuType.INAPP)
            if (subscriptionsSupported) {
                skuLists.add(subscriptionSkus)
                skuTypes += BillingClient.SkuType.SUBS
            }
            for ((skuList, skuType) in skuLists zip skuTypes) {
                val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
                billingClient.querySkuDetailsAsync(params, this)
            }
            // Runs right after the detail queries are issued, without waiting for their answers.
            queryPurchases()
        }
    }

    /**
     * No reconnect is attempted. Afterwards queryPurchases returns early and
     * isSubscriptionSupported reports false while isReady is false.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected()")
    }

    /**
     * Called once per query type. Results are merged into skuDetailsMap, so the in-app and
     * subscription answers may arrive in either order.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                for (skuDetails in skuDetailsList.orEmpty()) {
                    skuDetailsMap[skuDetails.sku] = skuDetails
                    // Only these two ids feed LiveData; any other returned SKU only lands in
                    // skuDetailsMap.
                    when (skuDetails.sku) {
                        "com.pellavan.android.premium.yearly.1" -> {
                            yearlySkuDetailsLive.value = skuDetails
                        }
                        "com.pellavan.android.premium.3year" -> {
                            threeYearSkuDetailsLive.value = skuDetails
                        }
                    }
                }
            }
            else -> {
                Log.w(TAG, "querySkuDetails: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    fun restorePurchases(
        iapResult: BillingResult,
        iap: List<Purchase>,
        subscriptionResult: BillingResult?,
        subscriptions: List<Purchase>?,
        listener: RestoreCallback
    ) {
        // The subscription result wins only when the in-app query succeeded and a subscription
        // result exists. For example, in-app OK with subscriptions USER_CANCELED sends the
        // cancelled branch of handlePurchases, and the listener's onRestoreFailed fires.
        val result = if (iapResult.responseCode == BillingClient.BillingResponseCode.OK && subscriptionResult != null) {
            subscriptionResult
        } else {
            iapResult
        }
        // Merges both lists and drops equal duplicates, so a purchase present in both is validated
        // once.
        val purchases = (iap + subscriptions.orEmpty()).distinct()
        if (purchases.isEmpty()) {
            Log.d(TAG, "restorePurchases: No purchases to restore")
            // An empty restore is reported as UserCancelledException, the same error a real
            // cancellation produces.
            listener.onRestoreFailed(UserCancelledException())
        } else {
            // Replaces any existing purchaseListener, so a listener set for a purchase flow stops
            // receiving errors from then on.
            purchaseListener = object : PurchaseListener {
                override fun onPurchaseError(error: Exception?) {
                    listener.onRestoreFailed(error)
                }
            }
            // force=true makes already-acknowledged purchases go through server validation again.
            handlePurchases(result, purchases, true)
        }
    }

    fun canUseFeature(feature: BillingFeature): Boolean {
        return when (feature) {
            // Entitlement to a new person needs the repository count, which this non-suspending
            // method cannot get.
            BillingFeature.NEW_PERSON -> throw IllegalArgumentException("Use isCurrentUserEntitledToNewPerson")
            BillingFeature.SHARE_PHOTO -> true
            // Users whose first launch was before version 124 keep PDF sharing
            BillingFeature.SHARE_PDF -> {
                // An absent preference reads as 123, which is below 124, so users with no recorded
                // first-launch version keep PDF sharing.
                preferences.isPremium ||
                        preferences.getInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 123) < 124
            }
            BillingFeature.SHARE_CSV, BillingFeature.VIEW_STATISTICS -> preferences.isPremium
        }
    }

    internal suspend fun isCurrentUserEntitledToNewPerson(repository: PersonRepository): Boolean {
        // Any one condition is enough. A non-premium user of version 124 or later with 14 people
        // gets true; with 15 people gets false.
        return preferences.isPremium ||
                preferences.getInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 123) < 124 ||
                repository.getNumberOfPeople() < 15
    }

    val premiumEndsAtLiveData: LiveData<Date> by premiumEndsAtLazy

    fun getYearlySkuDetailsLiveData(): LiveData<SkuDetails> = yearlySkuDetailsLive

    fun getThreeYearSkuDetailsLiveData(): LiveData<SkuDetails> = threeYearSkuDetailsLive

    fun isSubscriptionSupported(): Boolean {
        // Returns false instead of querying when the client is disconnected, so callers cannot
        // tell "unsupported" from "not connected".
        if (!billingClient.isReady) return false
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            .responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // New purchases use force=false, so acknowledged ones are skipped.
        handlePurchases(result, purchases, false)
    }

    /**
     * Also handles queryPurchases
     */
    private fun handlePurchases(result: BillingResult, purchases: List<Purchase>?, force: Boolean) {
        // Three outcomes. OK with a list validates each purchase. USER_CANCELED reports
        // UserCancelledException. Anything else, including OK with a null list, reports
        // ReceiptValidationException.
        when {
            result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    // Pending purchases are skipped by the state check that follows, even when
                    // force is set.
                    if (purchase.isAcknowledged && !force) {
                        Log.d(TAG, "Already acknowledged purchase: ${purchase.skus.firstOrNull()}")
                        continue
                    }
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        Log.d(TAG, "Purchase state not PURCHASED: ${purchase.skus.firstOrNull()}")
                        continue
                    }
                    val sku = purchase.skus.firstOrNull()
                    if (sku == null) {
                        Log.e(TAG, "handlePurchase: purchase has no SKU")
                        continue
                    }
                    // Only the first SKU is used; any others are just logged.
                    if (purchase.skus.size > 1) {
                        Log.w(TAG, "handlePurchase: purchase has multiple SKUs (${purchase.skus})")
                    }
                    Log.d(TAG, "handlePurchase: $sku")
                    // Receives the server call's success or failure for this purchase.
                    val action = ValidatePurchaseAction(this, purchase, sku)
                    // Validate the purchase on the server before granting it
                    val productSku = purchase.skus.firstOrNull()
                    if (productSku == null) {
                        Log.e(TAG, "validatePurchase: purchase has no SKU")
                        continue
                    }
                    if (purchase.skus.size > 1) {
                        Log.w(TAG, "validatePurchase: purchase has multiple SKUs (${purchase.skus})")
                    }
                    Log.d(TAG, "validatePurchase: $productSku")
                    // One callable request per purchase, sent asynchronously. The loop does not
                    // wait, so several validations can be in flight at once and their results can
                    // come back in any order.
                    val functions = FirebaseFunctions.getInstance()
                    val data = mapOf(
                        "packageName" to purchase.packageName,
                        "productSku" to productSku,
                        "purchaseToken" to purchase.purchaseToken
                    )
                    functions.getHttpsCallable("android-entitle")
                        .call(data)
                        .addOnSuccessListener { callResult -> action.onSuccess(callResult) }
                        .addOnFailureListener { error -> action.onFailure(error) }
                }
            }
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d(TAG, "Purchase cancelled")
                purchaseListener?.onPurchaseError(UserCancelledException())
            }
            else -> {
                Log.w(TAG, "onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}")
                // Needs the application context to resolve its localized message.
                purchaseListener?.onPurchaseError(ReceiptValidationException(application))
            }
        }
    }

    /**
     * Both queries are asynchronous, and each answer is handled independently with force=false. If
     * the client is not ready, nothing is queried and no listener is notified.
     */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.w(TAG, "queryPurchases: BillingClient is not ready")
            return
        }
        // Query in-app purchases
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            handlePurchases(result, purchases, false)
        }
        // Query subscriptions
        if (isSubscriptionSupported()) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                handlePurchases(result, purchases, false)
            }
        }
    }

    /**
     * Like the other exception classes below, this one overrides only getLocalizedMessage, so
     * getMessage stays null.
     */
    class AcknowledgeOneTimeException : Exception() {
        override fun getLocalizedMessage(): String =
            "Failed to acknowledge one-time purchase."
    }

    class AcknowledgeSubscriptionException : Exception() {
        override fun getLocalizedMessage(): String =
            "Failed to acknowledge subscription purchase."
    }

    class NotConnectedException : Exception() {
        override fun getLocalizedMessage(): String =
            "Not connected to Google Play Store."
    }

    /**
     * Resolves the string resource each time the message is requested.
     */
    class ReceiptValidationException(private val context: Context) : Exception() {
        override fun getLocalizedMessage(): String =
            context.getString(R.string.unable_to_validate_receipt)
    }

    class LaunchBillingFlowException : Exception() {
        override fun getLocalizedMessage(): String =
            "Failed to launch billing flow."
    }

    class UserCancelledException : Exception() {
        override fun getLocalizedMessage(): String =
            "User cancelled."
    }

    class SubscriptionUnsupportedException : Exception() {
        override fun getLocalizedMessage(): String =
            "Subscriptions are not supported on this device. You may try the 3-year option."
    }

    /**
     * Used only for restore failures; the error may be null.
     */
    interface RestoreCallback {
        fun onRestoreFailed(error: Exception?)
    }

    interface PurchaseListener {
        fun onPurchaseError(error: Exception?)
    }

    companion object {

        private const val TAG = "BillingManager"
        /**
         * These lists decide each product's query type: the 3-year plan is queried as a one-time
         * product and yearly.1 as a subscription. They match the keys seeded in skuDetailsMap.
         */
        private val inAppSkus = listOf("com.pellavan.android.premium.3year")
        private val subscriptionSkus = listOf("com.pellavan.android.premium.yearly.1")

        /**
         * Volatile makes a published instance visible to other threads. The second null check
         * inside synchronized stops two threads from both constructing one.
         */
        @Volatile
        private var instance: BillingManager? = null

        fun getInstance(application: Application): BillingManager {
            return instance ?: synchronized(this) {
                // The first Application passed wins; later calls return the same instance and
                // ignore their argument.
                instance ?: BillingManager(application).also { instance = it }
            }
        }
    }
}
