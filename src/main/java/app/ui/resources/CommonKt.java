/*
 * Three independent static helpers with no shared state: one appends a short identity tag for an
 * object to a builder, one bounds an int to a range, and one finds a fragment's navigation
 * controller.
 */
package app.ui.resources;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class CommonKt {
    // Appends a short tag of the form "SimpleName{identityHash" for the object, or "null".
    public static void appendIdentity(Object obj, StringBuilder builder) {
        String str;
        if (obj == null) {
            str = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot, e.g. "a.b.Outer$1" becomes "Outer$1".
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            str = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(str);
    }

    /**
     * The lower bound is tested first, so clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int i2, int i3, int i4) {
        if (i2 < i3) {
            return i3;
        }
        if (i2 > i4) {
            return i4;
        }
        return i2;
    }

    public static final NavController findNavController(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        return navController;
    }
}
