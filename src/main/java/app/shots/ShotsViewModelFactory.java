/*
 * Supplies ShotsViewModel instances to a ViewModelProvider. Any requested class that cannot hold a
 * ShotsViewModel is rejected with IllegalArgumentException.
 */
package app.shots;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ShotsViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(final Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The check is isAssignableFrom, so a request for ViewModel itself, or for any supertype
        // of ShotsViewModel, also gets a new ShotsViewModel.
        if (cls.isAssignableFrom(ShotsViewModel.class)) {
            return (T) new ShotsViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
