/*
 * Appends a value and one character to a caller-owned builder and returns its full text.
 */
package com.pellavan.android.data.model.course;

public final class TextAppender {
    public static String appendAndGet(StringBuilder text, String value, char character) {
        text.append(value);
        text.append(character);
        return text.toString();
    }
}
