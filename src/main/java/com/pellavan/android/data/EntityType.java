/*
 * Six entity kind constants; their ordinals follow this declaration order.
 */
package com.pellavan.android.data;

public enum EntityType {
    COURSE, PERSON, EVENT, SHEET,
    ROUND, SCORE;
}
