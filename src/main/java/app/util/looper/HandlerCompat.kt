package app.util.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps an async handler on the main looper; a failure leaves the result null.
        val mainWrapper = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    /**
     * Creates a handler on [looper]. When [async] is set, an asynchronous handler is made
     * through reflection where the platform offers it; otherwise a plain handler is returned.
     */
    fun createHandler(
        looper: Looper,
        async: Boolean
    ): Handler {
        if (async) {
            // Handler.createAsync exists from API 28. Errors from getDeclaredMethod or invoke
            // reach the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                return createAsyncMethod.invoke(null, looper) as Handler
            }
            // Below API 28 this uses the hidden (Looper, Callback, boolean) constructor. Only
            // NoSuchMethodException falls back to a plain handler.
            val asyncConstructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            // Null callback, async flag set.
            return asyncConstructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
