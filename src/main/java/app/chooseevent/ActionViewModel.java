package app.chooseevent;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dao.SyncDao;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.event.EventRepository;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Choose-event screen (adding a round to an existing event): lists the events; a tapped event is
 * loaded with its sheets and, when the signed-in user may edit it, becomes selectedEvent, which
 * the screen observes as navigateTo. A refusal is posted to errorMessage, observed as dismiss.
 */
public final class ActionViewModel extends AndroidViewModel {
    public final EventRepository eventRepository;
    public final LiveData<List<Event>> events;
    public final MutableLiveData<Event> selectedEvent;
    public final MutableLiveData<String> errorMessage;
    public final LiveData<Event> navigateTo;
    public final LiveData<String> dismiss;

    public ActionViewModel(SyncDao dataSource, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(application, "application");
        this.eventRepository = new EventRepository(getContext(), dataSource);
        this.events = eventRepository.getAllLiveData();
        this.selectedEvent = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.navigateTo = selectedEvent;
        this.dismiss = errorMessage;
    }

    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return application;
    }

    /** Click on an event row: runs the suspend onClickEventWithId in viewModelScope. */
    public final void onClickEventWithId(UUID eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OnClickEventWithIdContinuationKt.onClickEventWithId(this, eventId, continuation));
    }
}
