package android.support.v4.media;

/**
 * The shrinker's outlined "new StringBuilder(text)" under the short name the app's Java files
 * call.
 */
public final class b_2 {
    private b_2() {}

    /** A new builder that starts with the given text. */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
