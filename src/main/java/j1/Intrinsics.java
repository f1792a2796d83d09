package j1;

/**
 * The Kotlin null-check intrinsics under the class name some of the app's Java files import;
 * each member hands on to the same one of {@link w_2}.
 */
public final class Intrinsics {
    private Intrinsics() {}

    public static void g(Object value, String paramName) {
        w_2.g(value, paramName);
    }

    public static void f(Object value, String expression) {
        w_2.f(value, expression);
    }

    public static void d(Object value, String expression) {
        w_2.d(value, expression);
    }

    public static void u(String propertyName) {
        w_2.u(propertyName);
    }

    public static void h(Object value, String paramName) {
        w_2.h(value, paramName);
    }

    public static boolean b(Object first, Object second) {
        return w_2.b(first, second);
    }

    public static String t(String prefix, Object value) {
        return w_2.t(prefix, value);
    }

    public static boolean areEqual(Object first, Object second) {
        return w_2.b(first, second);
    }
}
