/*
 * Keeps the filter screen's state as LiveData: the chosen date range, the discipline, gauge,
 * distance, name and region selections, and the option lists for the spinners. It also holds
 * one-shot event fields (showFromPicker, showToPicker, appliedFilter, navigateBack) that observers
 * reset to null after acting. Derived LiveData turn each date into display text and a has-date
 * flag. The constructor builds a ScoreRepository, reads the distance list from shared preferences
 * and starts a coroutine with the person id. toDayBoundary widens picked dates to whole days.
 */
package zenlaLin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.PreferenceHelper;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.data.model.score.ScoreRepository;
import com.pellavan.android.ui.people.person.filter.ScoreFilter;

import app.dao.SyncDao;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import mapping.ValueMapper;

import androidx.preference.PreferenceManager;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.ArraysKt;
import app.util.deque.CoroutineLauncher;

/**
 * Holds the state of the score filter screen.
 */
public final class FilterViewModel extends AndroidViewModel {

    public final ScoreRepository scoreRepository;

    /**
     * Built once in the constructor from the distance setting in the default shared preferences.
     * SelectionObserver indexes into this exact list, and because the field is final, later
     * preference changes do not reach this instance.
     */
    public final List<HandicapDistance> handicapDistances;

    /**
     * Both option lists start as empty lists rather than null, so SelectionObserver can compute a
     * position before any options arrive.
     */
    public final MutableLiveData<List<String>> nameOptions = new MutableLiveData(CollectionsKt.emptyList());

    public final MutableLiveData<List<String>> regionOptions = new MutableLiveData(CollectionsKt.emptyList());

    public final MutableLiveData<ScoreFilter.MaxScores> filterState = new MutableLiveData();

    public final MutableLiveData<Date> fromDate = new MutableLiveData<>();

    /**
     * Mapped through formatDate, so clearing the date shows the none string rather than failing.
     */
    public final LiveData<String> fromDateText = Transformations.map(this.fromDate, new DateFormatFunction(this, 0));

    /**
     * Yields false once fromDate is set to null and true for any stored date.
     */
    public final LiveData<Boolean> hasFromDate = Transformations.map(this.fromDate, new ValueMapper<Date, Boolean>() {

        public Boolean map(Date date) {
            return date != null;
        }

    });

    public final MutableLiveData<Date> toDate = new MutableLiveData<>();

    public final LiveData<String> toDateText = Transformations.map(this.toDate, new DateFormatFunction(this, 1));

    public final LiveData<Boolean> hasToDate = Transformations.map(this.toDate, new ValueMapper<Date, Boolean>() {

        public Boolean map(Date date) {
            return date != null;
        }

    });

    public final MutableLiveData<Discipline> disciplineFilter = new MutableLiveData<>();

    public final MutableLiveData<Gauge> gaugeFilter = new MutableLiveData<>();

    public final MutableLiveData<HandicapDistance> distanceFilter = new MutableLiveData<>();

    public final MutableLiveData<String> nameFilter = new MutableLiveData<>();

    public final MutableLiveData<String> regionFilter = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showFromPicker = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showToPicker = new MutableLiveData<>();

    public final MutableLiveData<ScoreFilter> appliedFilter = new MutableLiveData<>();

    public final MutableLiveData<Boolean> navigateBack = new MutableLiveData<>();

    public FilterViewModel(Application application, SyncDao database, UUID personId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(personId, "personId");
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        this.scoreRepository = new ScoreRepository(database);
        HandicapDistance.Companion handicapDistanceCompanion = HandicapDistance.Companion;
        Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
        this.handicapDistances = handicapDistanceCompanion.allDistances(PreferenceHelper.getDistanceSetting(preferences));
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared; it receives this view model and the person id.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new FetchAllGunsAndAmmosCoroutine(this, personId, null), 3, null);
    }

    public final String formatDate(Date date) {
        String str;
        if (date == null) {
            Context context = getApplication();
            Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
            str = context.getString(R.string.none);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            context.ge…(R.string.none)\n        }");
        } else {
            // Style 1 is DateFormat.LONG, formatted in the device's default locale.
            str = SimpleDateFormat.getDateInstance(1).format(date);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            SimpleDate…G).format(date)\n        }");
        }
        return str;
    }

    public final List<ScoreFilter.MaxScores> getStatusOptions() {
        ScoreFilter.MaxScores.Companion.getClass();
        // Returns the shared ALL list; SelectionObserver adds 1 to an index in it to get a spinner
        // position.
        return ScoreFilter.MaxScores.ALL;
    }

    public final List<Discipline> getDisciplines() {
        // Returns a new list in enum declaration order on each call. Spinner positions computed
        // from it assume the spinner lists the same order after its leading all entry.
        return ArraysKt.toList(Discipline.values());
    }

    public final List<Gauge> getGauges() {
        return ArraysKt.toList(Gauge.values());
    }

    /**
     * Moves the date to the last millisecond of its day when endOfDay is set, else to the start of the day.
     */
    public final Date toDayBoundary(Date date, boolean endOfDay) {
        Calendar instance = Calendar.getInstance();
        // Calendar field 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND, all
        // applied in the default time zone. On the same day, 14:30:05.120 becomes 23:59:59.999
        // with endOfDay and 00:00:00.000 without it.
        instance.setTime(date);
        instance.set(11, endOfDay ? 23 : 0);
        instance.set(12, endOfDay ? 59 : 0);
        instance.set(13, endOfDay ? 59 : 0);
        instance.set(14, endOfDay ? 999 : 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }
}
