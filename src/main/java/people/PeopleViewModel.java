/*
 * Holds the state of the people screen. That state is every person from PersonRepository, a search
 * query, and a filtered list that MediatorLiveData derives from both through two FilterObserver
 * sources. It also holds one-shot event LiveData, which PeopleObserver handles and resets to null.
 * splitQuery and matchesQuery together define search: the query splits on whitespace, and a person
 * matches only if every term appears, ignoring case, in their first or last name.
 */
package people;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.AuthLiveData;
import app.dao.SyncDao;

import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.person.PersonRepository;
import com.pellavan.android.util.BillingManager;

import kotlin.text.StringsKt;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class PeopleViewModel extends AndroidViewModel {
    public final SyncDao database;
    /**
     * Recomputed whenever either allPeople or searchQuery emits, provided the other one is
     * non-null.
     */
    public final MediatorLiveData<List<Person>> filteredPeople;
    public final BillingManager billingManager;
    public final PersonRepository personRepository;
    public final LiveData<List<Person>> allPeople;
    public final AuthLiveData helper;
    public final MutableLiveData<Person> personClickEvent;
    public final MutableLiveData<Boolean> upgradeEvent;
    public final MutableLiveData<Boolean> newPersonEvent;
    public final MutableLiveData<String> errorEvent;
    public final MutableLiveData<String> searchQuery;

    public PeopleViewModel(SyncDao syncDao, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(syncDao, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = syncDao;
        this.billingManager = BillingManager.Companion.getInstance(application);
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        this.personRepository = new PersonRepository(app, syncDao);
        this.helper = new AuthLiveData();
        // The query starts as null so that no filtering happens before the sources are registered.
        this.searchQuery = new MutableLiveData<>(null);
        this.allPeople = this.personRepository.getAllLiveData();
        this.filteredPeople = new MediatorLiveData<>();
        this.newPersonEvent = new MutableLiveData<>();
        this.upgradeEvent = new MutableLiveData<>();
        this.personClickEvent = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        // The sources are added before the query is set to "". The empty query matches everyone,
        // so once filteredPeople is observed and the people list has loaded, it shows every
        // person.
        this.filteredPeople.addSource(this.allPeople, new FilterObserver(this, 0));
        this.filteredPeople.addSource(this.searchQuery, new FilterObserver(this, 1));
        this.searchQuery.setValue("");
    }

    // Splits the query on whitespace and drops blank terms.
    public static final List<String> splitQuery(String str) {
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        int start = 0;
        // A limit of 0 means the split places no cap on the number of pieces.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = compile.matcher(str);
        Iterable result;
        // A query without whitespace becomes a single term. An empty query therefore becomes [""],
        // which the blank filter drops, leaving an empty list that matches everyone.
        if (!matcher.find()) {
            result = NavigationUtil.singletonList(str.toString());
        } else {
            ArrayList parts = new ArrayList<>(10);
            do {
                // For example, "  ann  lee" first yields "" (the text before the leading spaces)
                // and then "ann"; the last piece, "lee", is added after the loop.
                parts.add(str.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(str.subSequence(start, str.length()).toString());
            result = parts;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : result) {
            // Drops the empty pieces that leading or trailing whitespace produces.
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    // Every term has to occur, ignoring case, in the first or the last name.
    public final boolean matchesQuery(Person person, List<String> list) {
        // Returned when a term appears in neither name.
        boolean z = false;
        if (!list.isEmpty()) {
            Iterator<String> it2 = list.iterator();
            String term;
            do {
                if (!it2.hasNext()) {
                    return true;
                }
                term = it2.next();
            } while (StringsKt.contains(person.getFirstName(), term, true) || StringsKt.contains(person.getLastName(), term, true));
            return z;
        }
        // An empty term list matches every person.
        return true;
    }
}
