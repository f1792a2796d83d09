package h5;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import app.navigation.NavigationUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.ktx.Firebase;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin and app helpers under the short names that the app's Java files call; each hands on to
 * the library function it stands for.
 */
public final class k_2 {
    private k_2() {}

    /** A read-only list of one element. */
    public static <T> List<T> q(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> r(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Firebase.auth. */
    public static FirebaseAuth h(Firebase firebase) {
        return NavigationUtil.getAuth(firebase);
    }

    /** Hides the soft keyboard. */
    public static void m(Activity activity) {
        NavigationUtil.hideKeyboard(activity);
    }

    /** Navigates with the directions only while the controller is on fromId. */
    public static void t(NavController controller, int fromId, NavDirections directions) {
        NavigationUtil.navigate(controller, fromId, directions);
    }

    /** A mutable list of the given elements. */
    @SafeVarargs
    public static <T> List<T> s(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** Throws the count-overflow ArithmeticException of kotlin.collections. */
    public static void x() {
        CollectionsKt.throwCountOverflow();
    }
}
