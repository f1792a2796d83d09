/*
 * Gathers array helpers: a fixed-size List view, range copies built on System.arraycopy, and a
 * range fill.
 */
package app.util.deque;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {
    public static final <T> List<T> asList(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asList");
        // Arrays.asList gives a view backed by the array: writes go through to it, and adding or
        // removing elements throws.
        List<T> list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        return list;
    }

    /**
     * Copies source[startIndex, endIndex) into destination from destinationOffset on.
     * System.arraycopy handles overlap within one array correctly, which the deque's in-place
     * shifts rely on.
     */
    public static final <T> T[] copyInto(T[] source, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "$this$copyInto");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // bits of mask select the default for destinationOffset (2), startIndex (4) and endIndex (8)
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Each set flag replaces its argument; for example mask 12 copies the whole source, from 0
        // to its length, into destination at destinationOffset.
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        Intrinsics.checkNotNullParameter(source, "$this$copyInto");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }

    public static final <T> void fill(T[] array, T element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "$this$fill");
        Arrays.fill(array, fromIndex, toIndex, (Object) null);
    }
}
