/*
 * Small helpers for coroutines, collections, numbers, dates, reflection and results, several built
 * on internal kotlinx.coroutines types that the file-level suppression makes reachable. Each
 * function stands alone and shares no state. The coroutine helpers wrap the dispatcher's delay
 * support, awaiting several deferreds, and turning a Result into a completion state (or a state
 * back into a Result), with completed-exceptionally states carrying failures.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CoroutineUtilsKt")

package app.coroutines

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * If the context holds no Job, nothing is cancelled.
 */
fun CoroutineContext.cancel(cause: CancellationException?) {
    this[Job]?.cancel(cause)
}

@OptIn(InternalCoroutinesApi::class)
suspend fun delay(timeMillis: Long) {
    // Zero or negative waits return at once without suspending, so no cancellation check happens.
    if (timeMillis <= 0L) return
    return suspendCancellableCoroutine<Unit> { cont ->
        // Long.MAX_VALUE waits forever, so no resume is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            // Uses the interceptor's own delay support when it has one, otherwise falls back to
            // the default delay; the wait stays cancellable either way.
            val delay = cont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
            delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}


fun <T> orderedSetOf(vararg elements: T): Set<T> {
    return if (elements.size > 0) {
        when (elements.size) {
            0 -> emptySet()
            1 -> singletonSetOf(elements[0])
            else -> {
                // LinkedHashSet keeps first-insertion order, so orderedSetOf(3, 1, 3) yields [3,
                // 1].
                val set = LinkedHashSet<T>(mapCapacity(elements.size))
                for (element in elements) {
                    set.add(element)
                }
                set
            }
        }
    } else {
        emptySet()
    }
}

infix fun Int.untilExclusive(to: Int): IntRange {
    // Guards the subtraction below: to - 1 at Int.MIN_VALUE would wrap to Int.MAX_VALUE and give a
    // huge range instead of an empty one.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(to - 1)
}

fun Throwable.addSuppressedIfDistinct(exception: Throwable) {
    if (this !== exception) {
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so identical objects are skipped.
        addSuppressed(exception)
    }
}

fun <T : Comparable<T>> List<T>.mergeWith(element: T): List<T> = mergeWith(listOf(element))

/**
 * Duplicates are dropped by equals before natural-order sorting, so [1, 3] merged with [3, 2]
 * gives [1, 2, 3].
 */
fun <T : Comparable<T>> List<T>.mergeWith(elements: List<T>): List<T> =
    (this + elements).toSet().sorted()

suspend fun <T> Collection<Deferred<T>>.awaitAllOf(): List<T> {
    // An empty collection returns without suspending.
    if (isEmpty()) return emptyList()
    return awaitAll(*toTypedArray())
}

@Throws(IOException::class)
fun Closeable.closeFinally(cause: Throwable?) {
    // With no prior failure, an exception from close propagates to the caller.
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            // With a prior failure, a close exception is attached to it and swallowed so the
            // original cause stays the one reported.
            cause.addSuppressedIfDistinct(closeException)
        }
    }
}

fun Int.coerceBetween(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        // Checked first so that an inverted range fails even for values that would otherwise pass
        // unchanged.
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    // Example: 15 coerced between 0 and 10 returns 10, and -2 returns 0.
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The identity check makes two nulls equal; after it a single null sorts before any non-null
    // value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun UUID.toLowerCaseString(): String = toString().lowercase(Locale.US)

fun Date.epochMillis(): Long = time

fun Date.copy(): Date = Date(epochMillis())

fun invokeMethod(method: Method, target: Any?, vararg args: Any?): Any? {
    try {
        return method.invoke(target, *args)
    } catch (e: IllegalAccessException) {
        // Both reflective failures become unchecked; for InvocationTargetException the method's
        // own exception is one cause further down.
        throw RuntimeException(e)
    } catch (e: InvocationTargetException) {
        throw RuntimeException(e)
    }
}

fun positiveMod(value: Int, divisor: Int): Int {
    // Kotlin's % keeps the sign of the dividend: -7 % 3 is -1, and adding the divisor gives 2. A
    // zero divisor throws ArithmeticException.
    val remainder = value % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

fun Double.roundToIntChecked(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Out-of-range values clamp to the Int bounds, and this includes infinities, so 1e12 gives
    // Int.MAX_VALUE.
    return if (this > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (this < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        // Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
        Math.round(this).toInt()
    }
}

fun Float.roundToIntChecked(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round on a Float already saturates at the Int bounds, so no explicit clamping is
    // needed.
    return Math.round(this)
}

fun <T> singletonSetOf(element: T): Set<T> = Collections.singleton(element)

fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)?): Any? {
    val exception = exceptionOrNull()
    return if (exception == null) {
        val value = getOrNull()
        // A success value is wrapped together with the cancellation handler only when one is
        // given, otherwise the bare value is the state.
        if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
    } else {
        // Failures ignore onCancellation and always become an exceptionally completed state.
        CompletedExceptionally(exception)
    }
}

/** Compares two ints as unsigned values. */
fun uintCompare(v1: Int, v2: Int): Int = (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)

/** Compares two longs as unsigned values. */
fun ulongCompare(v1: Long, v2: Long): Int {
    // Flipping the sign bit maps unsigned order onto signed order: -1 (all bits set) becomes
    // Long.MAX_VALUE and so compares above 1, which becomes Long.MIN_VALUE + 1.
    val left = v1 xor Long.MIN_VALUE
    val right = v2 xor Long.MIN_VALUE
    return if (left < right) -1 else if (left == right) 0 else 1
}
