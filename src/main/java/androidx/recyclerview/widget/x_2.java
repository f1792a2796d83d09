package androidx.recyclerview.widget;

/**
 * The shrinker's outlined "append a boolean and a character, then toString" under the short name
 * the app's Java files call.
 */
public final class x_2 {
    private x_2() {}

    /** Appends the value and the closing character and returns the whole text. */
    public static String a(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
