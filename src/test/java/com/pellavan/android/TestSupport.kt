package com.pellavan.android

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending block off the main thread while the test thread keeps the main looper going,
 * since the app's database and cloud calls hand their results back through it.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> runAndIdle(timeoutMillis: Long = 20_000, block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    val end = System.currentTimeMillis() + timeoutMillis
    while (!job.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(5)
    }
    return runBlocking { job.await() }
}

/** Keeps the main looper going until the condition holds. */
fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(5)
    }
}

/**
 * Clears the app's process-wide instances, which would otherwise keep the database and context of
 * an earlier test's application.
 */
fun resetSingletons() {
    com.pellavan.android.data.AppDatabase.instance = null
    for (name in listOf("app.billing.SyncManager", "com.pellavan.android.util.BillingManager")) {
        runCatching {
            val field = Class.forName(name).getDeclaredField("instance")
            field.isAccessible = true
            field.set(null, null)
        }
    }
}
