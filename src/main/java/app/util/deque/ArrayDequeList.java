/*
 * Implements index-based removal and size for a deque stored as a circular array, treating the
 * instance as an ArrayDeque2 whose elementData, head and size describe the ring. remove takes one
 * of three paths: the last element, the first element, or an inner element closed up by shifting
 * the shorter side of the ring over it. On the first-element and inner paths the freed slot is set
 * to null and size drops by one.
 */
package app.util.deque;

import util.NavigationUtil;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableList;

import strings.StringConcat;

public abstract class ArrayDequeList<E> extends AbstractList<E> implements KMutableList {
    @Override
    public final E remove(final int index) {
        ArrayDeque2 deque = (ArrayDeque2) this;
        int size = deque.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(StringConcat.concat("index: ", index, ", size: ", size));
        }
        if (index == NavigationUtil.lastIndex(deque)) {
            return (E) deque.removeLast();
        }
        if (index == 0) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            Object[] data = deque.elementData;
            Object first = data[head];
            data[head] = null;
            deque.head = deque.nextIndex(head);
            deque.size = deque.size() - 1;
            return (E) first;
        }
        // slot of the element in the ring; the shorter side is shifted over it
        int position = (index + deque.head) % deque.elementData.length;
        Object[] elements = deque.elementData;
        Object removed = elements[position];
        // size >> 1 is half the size. With size 7, inner indexes 1 and 2 shift the head side
        // forward, while 3 to 5 shift the tail side back.
        if (index < (deque.size() >> 1)) {
            int head = deque.head;
            // When the head and the element lie in one unwrapped run, a single copy moves slots
            // head..position-1 up by one.
            if (position >= head) {
                Object[] data = deque.elementData;
                ArrayUtilsKt.copyInto(data, data, head + 1, head, position);
            } else {
                Object[] startPart = deque.elementData;
                ArrayUtilsKt.copyInto(startPart, startPart, 1, 0, position);
                Object[] endPart = deque.elementData;
                endPart[0] = endPart[endPart.length - 1];
                int headIndex = deque.head;
                ArrayUtilsKt.copyInto(endPart, endPart, headIndex + 1, headIndex, endPart.length - 1);
            }
            Object[] data = deque.elementData;
            int headSlot = deque.head;
            // After the shift the old head slot holds a duplicate, so it is cleared before head
            // advances.
            data[headSlot] = null;
            deque.head = deque.nextIndex(headSlot);
        } else {
            // tail is the physical slot of the last element; for example head 6, size 4 and length
            // 8 give (3 + 6) % 8 = 1.
            int tail = (NavigationUtil.lastIndex(deque) + deque.head) % deque.elementData.length;
            if (position <= tail) {
                Object[] data = deque.elementData;
                // Unwrapped case: slots position+1..tail move down by one.
                ArrayUtilsKt.copyInto(data, data, position, position + 1, tail + 1);
            } else {
                Object[] endPart = deque.elementData;
                // Wrapped case: the end segment moves down one, slot 0's element moves into the
                // last slot, then slots 1..tail move down one.
                ArrayUtilsKt.copyInto(endPart, endPart, position, position + 1, endPart.length);
                Object[] startPart = deque.elementData;
                startPart[startPart.length - 1] = startPart[0];
                ArrayUtilsKt.copyInto(startPart, startPart, 0, 1, tail + 1);
            }
            // The tail's element has already moved down, so its slot is cleared; head stays
            // unchanged on this side.
            deque.elementData[tail] = null;
        }
        deque.size = deque.size() - 1;
        return (E) removed;
    }

    @Override
    public final int size() {
        return ((ArrayDeque2) this).size;
    }

}
