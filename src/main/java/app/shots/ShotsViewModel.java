/*
 * An empty ViewModel with no fields or methods, created by ShotsViewModelFactory.
 */
package app.shots;

import androidx.lifecycle.ViewModel;

public final class ShotsViewModel extends ViewModel {
}
