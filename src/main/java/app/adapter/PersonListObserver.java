/*
 * Serves as the observer for each source of the results mediator in PeopleSearchViewModel. The
 * type value decides how the incoming value is read: 0 as the people list, 1 as the query, and any
 * other value as the score list, with the other two fetched from the view model. Each branch
 * applies the same steps: it stops without updating if any of the three is null, keeps the people
 * that pass matchesTerms for the split query, then wraps each one in a SelectablePerson with its
 * selected flag. The output keeps the order of the people list.
 */
package app.adapter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.score.Score;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class PersonListObserver implements Observer {

    /**
     * Set by the view model to 0, 1 or 2, and fixed for the life of the observer.
     */
    public final int type;
    public final PeopleSearchViewModel viewModel;

    public PersonListObserver(PeopleSearchViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0: {
                PeopleSearchViewModel model = this.viewModel;
                // Unchecked cast; it relies on this observer being registered only on the people
                // source.
                List<Person> people = (List<Person>) object;
                // Returning early leaves the previous results in place instead of clearing them.
                if (people == null) {
                    return;
                }
                List<Score> scoreList = model.scores.getValue();
                if (scoreList == null) {
                    return;
                }
                String pattern = model.searchQuery.getValue();
                if (pattern == null) {
                    return;
                }
                List<String> splitInput = PeopleSearchViewModel.splitTerms(pattern);
                MediatorLiveData<List<SelectablePerson>> singleSourceLiveData = model.results;
                List<Person> items = people.stream().filter((personx) -> {
                    return model.matchesTerms(personx, splitInput);
                }).collect(Collectors.toList());
                // The score list is scanned once for every person that passes the filter, so the
                // cost grows with the number of matches times the number of scores.
                singleSourceLiveData.setValue(items.stream().map((itemx) -> {
                    // A person is selected when any score's person id equals the person's id. For
                    // example, with scores for ids 3 and 7, person 3 is selected and person 5 is
                    // not.
                    boolean isSelected = !scoreList.isEmpty() && scoreList.stream().anyMatch((it) -> {
                        return Objects.equals(it.getPersonId(), itemx.getId());
                    });
                    return new SelectablePerson(itemx, isSelected);
                }).collect(Collectors.toList()));
                break;
            }
            case 1: {
                PeopleSearchViewModel model = this.viewModel;
                String query = (String) object;
                List<Person> people = model.people.getValue();
                if (people == null) {
                    return;
                }
                List<Score> scoreList = model.scores.getValue();
                if (scoreList == null) {
                    return;
                }
                // The query is checked after the other two sources, but any null in any of the
                // three still skips the update.
                if (query == null) {
                    return;
                }
                List<String> splitInput = PeopleSearchViewModel.splitTerms(query);
                MediatorLiveData<List<SelectablePerson>> singleSourceLiveData = model.results;
                List<Person> items = people.stream().filter((personx) -> {
                    return model.matchesTerms(personx, splitInput);
                }).collect(Collectors.toList());
                singleSourceLiveData.setValue(items.stream().map((itemx) -> {
                    boolean isSelected = !scoreList.isEmpty() && scoreList.stream().anyMatch((it) -> {
                        return Objects.equals(it.getPersonId(), itemx.getId());
                    });
                    return new SelectablePerson(itemx, isSelected);
                }).collect(Collectors.toList()));
                break;
            }
            // Any type other than 0 or 1 ends up here, so the incoming value is treated as the
            // score list.
            default: {
                PeopleSearchViewModel model = this.viewModel;
                List<Score> scoreList = (List<Score>) object;
                List<Person> people = model.people.getValue();
                if (people == null) {
                    return;
                }
                if (scoreList == null) {
                    return;
                }
                String pattern = model.searchQuery.getValue();
                if (pattern == null) {
                    return;
                }
                List<String> splitInput = PeopleSearchViewModel.splitTerms(pattern);
                MediatorLiveData<List<SelectablePerson>> singleSourceLiveData = model.results;
                List<Person> items = people.stream().filter((personx) -> {
                    return model.matchesTerms(personx, splitInput);
                }).collect(Collectors.toList());
                singleSourceLiveData.setValue(items.stream().map((itemx) -> {
                    boolean isSelected = !scoreList.isEmpty() && scoreList.stream().anyMatch((it) -> {
                        return Objects.equals(it.getPersonId(), itemx.getId());
                    });
                    return new SelectablePerson(itemx, isSelected);
                }).collect(Collectors.toList()));
            }
        }
    }

}
