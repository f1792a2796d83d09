/*
 * Recomputes the filtered people list of a PeopleViewModel whenever one of its two inputs changes.
 * Index 0 receives the full list of people; any other index receives the search query. Each branch
 * reads the other input from the view model, splits the query into terms and keeps the people that
 * match every term, in their original order. It then sets the result on filteredPeople. If either
 * input is null, nothing is published and the previous filtered value stays.
 */
package people;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FilterObserver implements Observer {
    /**
     * Selects the kind of value onChanged receives: 0 means a List of Person, anything else means
     * a query String. An index that does not match the attached source makes the cast fail.
     */
    public final int index;
    public final PeopleViewModel viewModel;

    public FilterObserver(PeopleViewModel peopleViewModel, int i) {
        this.index = i;
        this.viewModel = peopleViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.index) {
            case 0:
                PeopleViewModel peopleViewModel = this.viewModel;
                List list = (List) t;
                Intrinsics.checkNotNullParameter(peopleViewModel, "this$0");
                // A null list or a null query returns early, so filteredPeople keeps whatever it
                // held before.
                if (list != null) {
                    String query = peopleViewModel.searchQuery.getValue();
                    if (query != null) {
                        List<String> splitQuery = PeopleViewModel.splitQuery(query);
                        MutableLiveData<List<Person>> target = peopleViewModel.filteredPeople;
                        ArrayList arrayList = new ArrayList();
                        // For example, a list [Ann Lee, Bob Ray] and the query "ann" yield [Ann
                        // Lee].
                        for (Object obj : list) {
                            if (peopleViewModel.matchesQuery((Person) obj, splitQuery)) {
                                arrayList.add(obj);
                            }
                        }
                        target.setValue(arrayList);
                        return;
                    }
                    return;
                }
                return;
            default:
                PeopleViewModel peopleViewModel2 = this.viewModel;
                String query2 = (String) t;
                Intrinsics.checkNotNullParameter(peopleViewModel2, "this$0");
                // The list is null until the repository LiveData has emitted, and in that case
                // this branch publishes nothing.
                List people = (List<Person>) peopleViewModel2.allPeople.getValue();
                if (people != null && query2 != null) {
                    List<String> splitQuery2 = PeopleViewModel.splitQuery(query2);
                    MutableLiveData<List<Person>> target2 = peopleViewModel2.filteredPeople;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : people) {
                        if (peopleViewModel2.matchesQuery((Person) obj, splitQuery2)) {
                            arrayList2.add(obj);
                        }
                    }
                    target2.setValue(arrayList2);
                }
                return;
        }
    }
}
