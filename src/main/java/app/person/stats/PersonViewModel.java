/*
 * Holds the state behind one person's screen as an AndroidViewModel: the person it was created
 * for, a repository and analytics tracker built from the application context, and LiveData fields
 * that other code sets and observes. guardEdit checks the currently signed-in Firebase user
 * against the person before it runs an edit callback. The refresh and save actions in this package
 * push the stored person into personData or secondaryPersonData.
 */
package app.person.stats;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.person.PersonRepository;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseUser;
import app.dao.SyncDao;
import com.google.firebase.ktx.Firebase;
import app.navigation.NavigationUtil;

public final class PersonViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor; both actions publish this same object rather than a copy.
     */
    public final Person person;
    public final AnalyticsTracker resourceHelper;
    public final PersonRepository repository;

    /**
     * Each LiveData here starts with no value until some caller sets one.
     */
    public final MutableLiveData<Person> personData = new MutableLiveData<>();
    public final MutableLiveData<Person> secondaryPersonData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    public final MutableLiveData<Discipline> disciplineData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isUnlocked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final Context getContext() {
        Application application = getApplication();
        // Fails fast if the application is null rather than returning a null context.
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        
        return application;
    }

    // Runs the callback unless the signed-in user may not edit this person.
    public final void guardEdit(Person person, Function0<Unit> callback) {
        FirebaseUser user = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
        String uid;

        // With nobody signed in, uid stays null, the permission check below is skipped and the
        // callback runs.
        if (user == null) {
            uid = null;
        } else {
            uid = user.getUid();
        }

        if (uid != null && !person.isEditableBy(uid)) {
            // A refused edit puts a formatted no-permission message into titleData and does not
            // invoke the callback.
            titleData.setValue(getContext().getString(R.string.no_permission_format, getContext().getString(R.string.person_lower)));
        } else {
            callback.invoke();
        }
    }

    public PersonViewModel(Application application, SyncDao database, Person person) {
        super(application);

        // These checks only run after super(application), so the base class has already received
        // the argument.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(person, "person");

        this.person = person;
        // getContext works here because the superclass constructor has already stored the
        // application.
        this.resourceHelper = new AnalyticsTracker(getContext());
        this.repository = new PersonRepository(getContext(), database);
    }
}
