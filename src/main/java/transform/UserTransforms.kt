package transform

import androidx.arch.core.util.Function
import com.pellavan.android.data.model.user.User
import kotlinx.serialization.json.Json

/** Mappings for Transformations.map over the saved user's JSON (the CURRENT_USER preference). */
object UserTransforms {
    /**
     * The number of subscriptions the saved user holds, 0 when there is no user or it cannot be
     * decoded. (The user record carries no person count of its own.)
     */
    @JvmField
    val PERSON_COUNT = Function<String, Int> { json ->
        runCatching { Json.decodeFromString(User.serializer(), json) }.getOrNull()?.subscriptions?.size ?: 0
    }
}
