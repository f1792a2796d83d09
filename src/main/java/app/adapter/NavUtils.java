/*
 * Fetches the default ViewModelProvider.Factory of a navigation back-stack entry, checking both
 * the entry and the factory for null with messages the caller provides.
 */
package app.adapter;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NavUtils {

    /**
     * Returns entry.getDefaultViewModelProviderFactory(); each value is first passed to Intrinsics.checkNotNullExpressionValue with its message.
     */
    public static final ViewModelProvider.Factory currentEntry(androidx.navigation.NavBackStackEntry entry, String entryMessage, String factoryMessage) {
        // Checking first makes a null entry fail with entryMessage instead of at the
        // getDefaultViewModelProviderFactory call.
        Intrinsics.checkNotNullExpressionValue(entry, entryMessage);
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, factoryMessage);
        return factory;
    }

}
