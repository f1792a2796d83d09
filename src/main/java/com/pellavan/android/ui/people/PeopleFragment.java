/*
 * Shows the people list: on view creation it builds a PeopleViewModel through a factory backed by
 * the application's database, binds it to the inflated layout, and wires the adapter, swipe
 * refresh, scroll listener and divider. A tap on a row sets the view model's personClickEvent,
 * which the fragment itself observes, so the tap comes back through LiveData rather than being
 * handled in place. Four events, plus filteredPeople and helper, are observed with the view
 * lifecycle owner. The options menu adds a search field whose query listener receives this
 * fragment. The viewModel field is set only in onCreateView and is read again by the click handler
 * later.
 */
package com.pellavan.android.ui.people;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.account.ViewModelFactory;
import app.adapter.SelectableDecoration;
import app.billing.FabScrollListener;
import app.databinding.ListScreenFabBinding;
import app.dispatch2.CallbackDispatcher;
import app.viewmodel.AuthActionClickListener;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellavan.android.data.AppDatabase;
import com.pellavan.android.data.model.person.Person;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import people.PeopleAdapter;
import people.PeopleObserver;
import people.PeopleViewModel;
import people.SearchQueryListener;

public final class PeopleFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreateView from a ViewModelProvider scoped to this fragment, so a recreated
     * view gets the same instance while the fragment lives; null before the first onCreateView.
     */
    public PeopleViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Must come first: the search item looked up next comes from this menu resource.
        inflater.inflate(com.pellavan.android.R.menu.action_bar_people_menu, menu);
        MenuItem searchItem = menu.findItem(com.pellavan.android.R.id.action_search);
        Intrinsics.checkNotNullExpressionValue(searchItem, "menu.findItem(R.id.action_search)");
        // Reads the tint color through requireContext, which throws if the fragment is not
        // attached.
        searchItem.getIcon().setTint(ContextCompat.getColor(requireContext(), com.pellavan.android.R.color.colorActionBarIconTint));
        View actionView = searchItem.getActionView();
        // The cast is guarded, so if the action view is not a SearchView, search setup is skipped
        // and the menu still shows.
        SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
        if (searchView != null) {
            searchView.setQueryHint(getString(com.pellavan.android.R.string.search_people));
            // Keeps the search field expanded instead of collapsing it to an icon.
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_people with the container used for layout params but not attached, as
        // onCreateView must return an unattached root.
        ListScreenFabBinding fragmentPeopleBinding = (ListScreenFabBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater, com.pellavan.android.R.layout.fragment_people, container, false, "inflate(inflater, R.layo\u2026people, container, false)");
        Activity activity = getActivity();
        // Setup needs the activity's Application; with no activity the method ends with the
        // IllegalArgumentException at the bottom.
        if (activity != null) {
            Application application = activity.getApplication();
            // The factory receives the application and an account data source created from it
            // through AppDatabase.Companion.
            ViewModelFactory viewModelFactory = new ViewModelFactory(AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application), application, 7);
            ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
            this.viewModel = viewModelProvider.get(PeopleViewModel.class);
            // Lets data-binding expressions in the layout follow LiveData for as long as the view
            // exists, not the whole fragment.
            fragmentPeopleBinding.setLifecycleOwner(getViewLifecycleOwner());
            // The field is re-read before each use below. A null at any point ends setup with the
            // same Intrinsics.throwUninitializedPropertyAccessException("viewModel") call and throw. Bindings and observers set up before that
            // point stay in place.
            PeopleViewModel peopleViewModel = this.viewModel;
            if (peopleViewModel != null) {
                fragmentPeopleBinding.setViewModel(peopleViewModel);
                // Forwards a tapped person to the view model.
                final class PersonClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
                    @Override
                    public Unit invoke(Object p) {
                        // The cast throws ClassCastException if anything other than a Person
                        // arrives, and a null fails the check on the next line.
                        Person person = (Person) p;
                        Intrinsics.checkNotNullParameter(person, "person");
                        // Read at tap time, not captured, so it sees the field as it is when the
                        // row is clicked.
                        PeopleViewModel peopleViewModel = PeopleFragment.this.viewModel;
                        if (peopleViewModel != null) {
                            Intrinsics.checkNotNullParameter(person, "person");
                            // Setting the event, not acting here, routes the tap to the observer
                            // registered on personClickEvent below with PeopleObserver(this, 2).
                            peopleViewModel.personClickEvent.setValue(person);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    PersonClickHandler() {
                        super(1);
                    }
                }
                PeopleAdapter peopleAdapter = new PeopleAdapter(new AuthActionClickListener(new PersonClickHandler(), 9));
                fragmentPeopleBinding.recyclerView.setAdapter(peopleAdapter);
                PeopleViewModel peopleViewModel2 = this.viewModel;
                if (peopleViewModel2 != null) {
                    // Every new filteredPeople value goes to a CallbackDispatcher holding the
                    // adapter; tying it to the view lifecycle owner removes the observer when the
                    // view is destroyed, so a new view gets no doubled updates.
                    peopleViewModel2.filteredPeople.observe(getViewLifecycleOwner(), new CallbackDispatcher(peopleAdapter));
                    PeopleViewModel peopleViewModel3 = this.viewModel;
                    if (peopleViewModel3 != null) {
                        // The four PeopleObserver instances share this fragment and differ only in
                        // the second argument, 0 to 3, one per event stream.
                        peopleViewModel3.newPersonEvent.observe(getViewLifecycleOwner(), new PeopleObserver(this, 0));
                        PeopleViewModel peopleViewModel4 = this.viewModel;
                        if (peopleViewModel4 != null) {
                            peopleViewModel4.upgradeEvent.observe(getViewLifecycleOwner(), new PeopleObserver(this, 1));
                            PeopleViewModel peopleViewModel5 = this.viewModel;
                            if (peopleViewModel5 != null) {
                                peopleViewModel5.personClickEvent.observe(getViewLifecycleOwner(), new PeopleObserver(this, 2));
                                PeopleViewModel peopleViewModel6 = this.viewModel;
                                if (peopleViewModel6 != null) {
                                    peopleViewModel6.errorEvent.observe(getViewLifecycleOwner(), new PeopleObserver(this, 3));
                                    fragmentPeopleBinding.swipeRefreshLayout.setColorSchemeResources(com.pellavan.android.R.color.colorPrimary);
                                    // Refresh gestures go to a CallbackDispatcher from
                                    // app.ui.bridge, a different class from the one used for
                                    // observers, given both this fragment and the binding.
                                    fragmentPeopleBinding.swipeRefreshLayout.setOnRefreshListener(new app.ui.bridge.CallbackDispatcher(this, fragmentPeopleBinding));
                                    PeopleViewModel peopleViewModel7 = this.viewModel;
                                    if (peopleViewModel7 != null) {
                                        // helper is observed through the app.dispatch2 dispatcher
                                        // wrapping the binding rather than the adapter.
                                        peopleViewModel7.helper.observe(getViewLifecycleOwner(), new CallbackDispatcher(fragmentPeopleBinding));
                                        RecyclerView recyclerView = fragmentPeopleBinding.recyclerView;
                                        ExtendedFloatingActionButton extendedFloatingActionButton = fragmentPeopleBinding.fab;
                                        Intrinsics.checkNotNullExpressionValue(extendedFloatingActionButton, "binding.newPersonButton");
                                        recyclerView.addOnScrollListener(new FabScrollListener(extendedFloatingActionButton));
                                        Context context = getContext();
                                        // A missing context or drawable only skips the divider;
                                        // setup still returns the root view.
                                        if (context != null) {
                                            Drawable drawable2 = ContextCompat.getDrawable(context, com.pellavan.android.R.drawable.shape_divider_horizontal);
                                            if (drawable2 != null) {
                                                fragmentPeopleBinding.recyclerView.addItemDecoration(new SelectableDecoration(drawable2, 7));
                                            }
                                        }
                                        View root = fragmentPeopleBinding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached only when getActivity() returned null at the start of onCreateView.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

}
