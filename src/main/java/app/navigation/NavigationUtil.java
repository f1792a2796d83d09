package app.navigation;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import java.util.List;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import kotlin.collections.CollectionsKt;

/**
 * Helpers that the app's screens share: navigation, the keyboard, and the Kotlin and Firebase
 * calls that the Java files reach through it.
 */
public final class NavigationUtil {
    private NavigationUtil() {}

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A read-only list of one element. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Firebase.auth: the FirebaseAuth instance. */
    public static FirebaseAuth getAuth(Firebase firebase) {
        return AuthKt.getAuth(firebase);
    }

    /**
     * Navigates only while the controller is still on fromId, so a second tap during the
     * transition does not run the action again from the next screen.
     */
    public static void navigate(NavController controller, int fromId, NavDirections directions) {
        NavDestination current = controller.getCurrentDestination();
        if (current != null && current.getId() == fromId) {
            controller.navigate(directions);
        }
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard that the given view holds. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Same as {@link #hideKeyboard(Activity)}. */
    public static void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /** Same as {@link #navigate(NavController, int, NavDirections)}. */
    public static void navigateSafely(NavController controller, int fromId, NavDirections directions) {
        navigate(controller, fromId, directions);
    }

    /** Same as {@link #listOf(Object)}. */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** The toolbar's up arrow: goes up from the current screen of the activity's nav host. */
    public static boolean navigateUp(Activity activity) {
        return androidx.navigation.Navigation.findNavController(activity, com.pellavan.android.R.id.nav_host_fragment).navigateUp();
    }

    /** Same as {@link #hideKeyboard(Activity)}: run before leaving a screen with a form. */
    public static void prepareForNavigation(Activity activity) {
        hideKeyboard(activity);
    }

    /** Same as {@link #navigate(NavController, int, NavDirections)}. */
    public static void navigateFrom(NavController controller, int fromId, NavDirections directions) {
        navigate(controller, fromId, directions);
    }
}
