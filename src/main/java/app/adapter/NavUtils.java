package app.adapter;

import androidx.lifecycle.ViewModelProvider;

import j1.w_2;

public final class NavUtils {

    /**
     * Returns entry.getDefaultViewModelProviderFactory(); each value is first passed to w_2.d with its message.
     */
    public static final ViewModelProvider.Factory currentEntry(androidx.navigation.NavBackStackEntry entry, String entryMessage, String factoryMessage) {
        w_2.d(entry, entryMessage);
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        w_2.d(factory, factoryMessage);
        return factory;
    }

}
