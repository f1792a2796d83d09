/*
 * Returns (uuid.hashCode() + seed) * multiplier, and int overflow wraps silently.
 */
package com.pellavan.android.data.model.round;

import java.util.UUID;

public final class UuidHash {
    public static int combine(UUID uuid, int seed, int multiplier) {
        return (uuid.hashCode() + seed) * multiplier;
    }
}
