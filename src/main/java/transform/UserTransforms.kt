package transform

import androidx.arch.core.util.Function
import com.pellavan.android.data.model.user.User
import com.pellavan.android.util.BillingManager
import kotlinx.serialization.json.Json

/** Mappings for Transformations.map over the saved user's JSON (the CURRENT_USER preference). */
object UserTransforms {
    /**
     * The subscription tier of the saved user's premium product id, null when there is no user,
     * it cannot be decoded or its product id is unknown.
     */
    @JvmField
    val PREMIUM_PRODUCT = Function<String, BillingManager.SubscriptionSku?> { json ->
        val user = runCatching { Json.decodeFromString(User.serializer(), json) }.getOrNull()
        BillingManager.SubscriptionSku.fromSkuId(user?.premiumProductId)
    }
}
