/*
 * Combines a live list of people, a search query and a live list of scores into a filtered list of
 * people, each flagged as selected when some score refers to that person. The constructor
 * registers each of the three sources on the results mediator through its own PersonListObserver,
 * and every change to any source reruns the same filter. The query is split into
 * whitespace-separated terms by splitTerms, and matchesTerms keeps a person only if each term
 * occurs, ignoring case, in the first or last name. Results get no value until all three sources
 * hold non-null values.
 */
package app.adapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dao.SyncDao;

import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.person.PersonRepository;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.util.BillingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PeopleSearchViewModel extends AndroidViewModel {

    public final BillingManager billing;
    public final LiveData<List<Score>> scores;

    public final MutableLiveData<Boolean> _isSaving;
    public final MutableLiveData<Boolean> _isDeleting;
    public final MutableLiveData<Boolean> _isSearching;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<Boolean> _isSelectingAll;

    /**
     * Rebuilt by the observers each time people, searchQuery or scores changes; it stays without a
     * value until all three are non-null.
     */
    public final MediatorLiveData<List<SelectablePerson>> results;

    public final PersonRepository repository;
    public final LiveData<List<Person>> people;

    public PeopleSearchViewModel(SyncDao database, Application context, LiveData<List<Score>> scores) {
        super(context);

        this.scores = scores;
        billing = BillingManager.Companion.getInstance(context);
        repository = new PersonRepository(context, database);
        searchQuery = new MutableLiveData<>(null);
        people = repository.getAllLiveData();
        results = new MediatorLiveData<>();
        _isSearching = new MutableLiveData<>();
        _isSaving = new MutableLiveData<>();
        _isDeleting = new MutableLiveData<>();
        _isSelectingAll = new MutableLiveData<>();

        // The number given to each observer tells it how to cast the value it receives: 0 for the
        // people list, 1 for the query and 2 for the score list.
        results.addSource(people, new PersonListObserver(this, 0));
        results.addSource(searchQuery, new PersonListObserver(this, 1));
        results.addSource(scores, new PersonListObserver(this, 2));

        // Setting an empty query after the sources are registered gives observer 1 a value to
        // react to, and later people or score updates read "" back, so that everyone is listed
        // until the user types something. Because LiveData.setValue is used, the constructor has
        // to run on the main thread.
        searchQuery.setValue("");
    }

    /**
     * Splits on runs of whitespace and drops blank pieces, so extra spaces never produce empty
     * terms. For example, "  ann  lee " splits into "", "ann", "lee" and "", and the method
     * returns [ann, lee]. Text with no whitespace comes back as a one-element list, and "" returns
     * an empty list.
     */
    public static List<String> splitTerms(String pattern) {
        Pattern pattern2 = Pattern.compile("\\s+");
        int start = 0;
        Matcher matcher = pattern2.matcher(pattern);
        List<String> splitInput;
        if (!matcher.find()) {
            splitInput = Collections.singletonList(pattern.toString());
        } else {
            splitInput = new ArrayList<>(10);
            do {
                splitInput.add(pattern.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The text after the last separator is added here, and it is empty when the input ends
            // in whitespace.
            splitInput.add(pattern.subSequence(start, pattern.length()).toString());
        }
        List<String> terms = new ArrayList<>();
        for (String it : splitInput) {
            if (!isBlank(it)) {
                terms.add(it);
            }
        }
        return terms;
    }

    // True when every character is whitespace or a space character.
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Slides the term across the text one offset at a time and compares the regions with case
     * ignored. A term longer than the text never enters the loop and returns false.
     */
    private static boolean containsIgnoreCase(String text, String term) {
        for (int index = 0; index <= text.length() - term.length(); index++) {
            if (text.regionMatches(true, index, term, 0, term.length())) {
                return true;
            }
        }
        return false;
    }

    // Every term has to appear in the first or the last name.
    public final boolean matchesTerms(Person person, List<String> terms) {
        // No terms, as from an empty or all-blank query, keeps every person.
        if (terms.isEmpty()) {
            return true;
        } else {
            Iterator<String> _pattern = terms.iterator();

            while(_pattern.hasNext()) {
                String pattern = _pattern.next();
                if (!containsIgnoreCase(person.getFirstName(), pattern) && !containsIgnoreCase(person.getLastName(), pattern)) {
                    return false;
                }
            }

            return true;
        }
    }
}
