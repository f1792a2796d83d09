/*
 * Exposes one mutable LiveData stream of AuthAction values for share events.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShareEventViewModel extends ViewModel {
    public final MutableLiveData<AuthAction> shareEvents = new MutableLiveData<>();
}
