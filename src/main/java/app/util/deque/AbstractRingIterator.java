/*
 * Provides a read-only iterator over a RingBuffer that fetches one item ahead. hasNext loads
 * nextItem from the buffer at most once per item, tracked by state. next hands that item out and
 * resets state, so the following hasNext fetches again. Because it casts itself to
 * RingBuffer.RingIterator, only that subclass works, and its buffer, index and remaining fields
 * drive the walk.
 */
package app.util.deque;

import java.util.Iterator;
import java.util.NoSuchElementException;

import enums.EnumOrdinals;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractRingIterator<T> implements Iterator<T>, KMappedMarker {

    public T nextItem;

    // 1 = next item ready, 2 = not yet computed, 3 = exhausted, 4 = computing
    public int state = 2;

    @Override
    public boolean hasNext() {
        int currentState = this.state;
        boolean result = true;
        boolean notComputing = !(currentState == 4);
        // Entering hasNext while state is 4 (computing) is rejected with IllegalArgumentException.
        if (!notComputing) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        switch (EnumOrdinals.ordinal(currentState)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                RingBuffer.RingIterator ringIterator = (RingBuffer.RingIterator) this;
                int remaining = ringIterator.remaining;
                // remaining counts the items still to yield; at 0 the iterator is marked exhausted
                // and hasNext returns false.
                if (remaining == 0) {
                    ringIterator.state = 3;
                } else {
                    RingBuffer ringBuffer = ringIterator.buffer;
                    int index = ringIterator.index;
                    ringIterator.nextItem = (T) ringBuffer.elements[index];
                    ringIterator.state = 1;
                    // The index wraps modulo capacity: with capacity 4 and index 3, the next read
                    // comes from slot 0.
                    ringIterator.index = (index + 1) % ringBuffer.capacity;
                    ringIterator.remaining = remaining - 1;
                }
                if (this.state != 1) {
                    return false;
                }
                break;
        }
        return result;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to not-computed makes the next hasNext fetch a new item instead of reporting
        // this one again.
        this.state = 2;
        return (T) this.nextItem;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
