/*
 * Wraps an object array as a no-argument function that returns a new iterator over the array on
 * each call, so the array can be walked more than once. A null array fails when invoke is called,
 * not in the constructor.
 */
package app.util.deque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrayIterable extends Lambda implements Function0 {
    public final Object[] array;

    public ArrayIterable(Object[] array) {
        super(0);
        this.array = array;
    }

    @Override
    public Object invoke() {
        Object[] array = this.array;
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }
}
