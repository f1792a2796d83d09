package app.adapter;

import androidx.lifecycle.f0_2;

import j1.w_2;

public final class NavUtils {

    /**
     * Returns entry.k(); each value is first passed to w_2.d with its message.
     */
    public static final f0_2.b_2 currentEntry(androidx.navigation.NavBackStackEntry entry, String entryMessage, String factoryMessage) {
        w_2.d(entry, entryMessage);
        f0_2.b_2 factory = entry.k();
        w_2.d(factory, factoryMessage);
        return factory;
    }

}
