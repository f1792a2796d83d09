package app.person.stats;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.person.PersonRepository;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthUser;
import app.dao.SyncDao;
import app.executors.AppExecutors;
import app.navigation.NavigationUtil;

public final class PersonViewModel extends AndroidViewModel {

    public final Person person;
    public final AnalyticsTracker resourceHelper;
    public final PersonRepository repository;

    public final u_2<Person> personData = new u_2<>();
    public final u_2<Person> secondaryPersonData = new u_2<>();
    public final u_2<String> titleData = new u_2<>();
    public final u_2<Boolean> isBusy = new u_2<>();
    public final u_2<Discipline> disciplineData = new u_2<>();
    public final u_2<Boolean> isSaving = new u_2<>();
    public final u_2<Boolean> isUnlocked = new u_2<>();
    public final u_2<Boolean> isLoading = new u_2<>();

    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        
        return application;
    }

    // Runs the callback unless the signed-in user may not edit this person.
    public final void guardEdit(Person person, Function0<Unit> callback) {
        AuthUser user = NavigationUtil.get(AppExecutors.instance).user;
        String uid;

        if (user == null) {
            uid = null;
        } else {
            uid = user.getUserId();
        }

        if (uid != null && !person.isEditableBy(uid)) {
            titleData.j(getContext().getString(R.string.no_permission_format, getContext().getString(R.string.person_lower)));
        } else {
            callback.invoke();
        }
    }

    public PersonViewModel(Application application, SyncDao database, Person person) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(person, "person");

        this.person = person;
        this.resourceHelper = new AnalyticsTracker(getContext());
        this.repository = new PersonRepository(getContext(), database);
    }
}
