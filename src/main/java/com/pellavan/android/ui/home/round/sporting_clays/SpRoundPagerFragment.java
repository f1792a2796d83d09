/*
 * Shows a round as a tabbed pager with one page per score, and drives it from a RoundViewModel
 * scoped to the sp_round_graph back-stack entry. onCreateView first reads the navigation arguments
 * lazily and picks the round at roundIndex from the sheet. It then builds the view model from a
 * factory producer plus store and factory providers that share one lazy back-stack entry. Finally
 * it fills the pager with the round's score ids and attaches observers to the view model's live
 * data. onCreate turns on the options menu, which is why the menu callbacks below run; edit and
 * delete go to the view model.
 */
package com.pellavan.android.ui.home.round.sporting_clays;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Reflection;

import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.dao.SyncDao;
import app.databinding.TabViewPagerBinding;
import app.round.RoundViewModel;
import app.round.RoundViewModelFactory;
import app.scorepage.PagerObserver;
import app.scorepage.RoundEventObserver;
import app.scorepage.ScorePagerAdapter;
import app.scorepage.SpRoundPagerFragmentArgs;
import app.tasks.DataCallback;

import com.pellavan.android.R;
import com.pellavan.android.data.AppDatabase;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class SpRoundPagerFragment extends Fragment {
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Assigned in onCreateView. A menu item chosen before the view exists makes the read below
     * throw through Intrinsics.
     */
    public RoundViewModel viewModel;
    public TabLayoutMediator tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabViewPagerBinding binding = (TabViewPagerBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater, R.layout.fragment_sp_round_pager, container, false, "inflate(inflater, R.layo…_pager, container, false)");
        // The arguments are parsed on the first getValue only. ArgumentsProvider throws
        // IllegalStateException if the fragment was opened without arguments.
        androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SpRoundPagerFragmentArgs.class), new ArgumentsProvider(this));
        // Chooses the round by position in the sheet, so roundIndex 0 picks the sheet's first
        // round.
        Round round = (Round) ((SpRoundPagerFragmentArgs) navArgs.getValue()).sheet.getRounds().get(((SpRoundPagerFragmentArgs) navArgs.getValue()).roundIndex);
        // Builds the view model factory from the navigation arguments and the selected round.
        final class FactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // The factory needs the activity's Application. When the fragment is detached,
                // getActivity is null and the IllegalArgumentException below is thrown instead.
                Activity activity = SpRoundPagerFragment.this.getActivity();
                if (activity != null) {
                    Application application = activity.getApplication();
                    SyncDao syncDao = AccountDaoFactory.create(application, "application", AppDatabase.Companion, application);
                    Event event = ((SpRoundPagerFragmentArgs) navArgs.getValue()).event;
                    Sheet sheet = ((SpRoundPagerFragmentArgs) navArgs.getValue()).sheet;
                    // The factory gets the same round object whose score ids fill the pager below.
                    return new RoundViewModelFactory(syncDao, application, event, sheet, round, null);
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The same lazy entry feeds both the store provider and the factory provider. As a result
        // the view model is kept in that graph entry's ViewModelStore rather than in the
        // fragment's own store.
        kotlin.Lazy navGraphEntry = kotlin.LazyKt.lazy(new NavControllerProvider(this, R.id.sp_round_graph));
        BackStackEntryProvider storeProducer = new BackStackEntryProvider(navGraphEntry, null);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(RoundViewModel.class);
        // The factory producer is tried first. The provider falls back to the back-stack entry
        // only if that producer yields null.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(factoryProducer, navGraphEntry, null);
        ViewModelLazy viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProvider);
        // The first getValue creates or fetches the view model. ViewModelLazy caches it, so the
        // later mixed uses of viewModel and viewModelLazy.getValue() all refer to one instance.
        this.viewModel = (RoundViewModel) viewModelLazy.getValue();
        // Binds to the view lifecycle, not the fragment's, so binding updates stop once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Iterable scores = round.getScores();
        // Collects the score ids in the round's order. The initial capacity is the size of scores
        // when it is a Collection, and 10 otherwise.
        ArrayList<UUID> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scores, 10));
        Iterator it = scores.iterator();
        while (it.hasNext()) {
            arrayList.add(((Score) it.next()).getId());
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Pages are child fragments tied to this fragment's lifecycle. The adapter starts from the
        // ids captured here, and the scores observer below is given the same adapter.
        ScorePagerAdapter scorePagerAdapter = new ScorePagerAdapter(R.id.sp_round_graph, arrayList, false, childFragmentManager, lifecycle);
        binding.viewPager.setAdapter(scorePagerAdapter);
        ((RoundViewModel) viewModelLazy.getValue()).getScoresLive().observe(getViewLifecycleOwner(), new DataCallback(this, scorePagerAdapter, binding));
        // A null ripple color removes the press ripple on the tabs.
        binding.tabLayout.setTabRippleColor(null);
        RoundViewModel roundViewModel = this.viewModel;
        if (roundViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each RoundEventObserver gets this fragment and a distinct int: 0 here for the loading
        // flag, 1 for the deleted flag and 2 for pending changes.
        roundViewModel.isLoading().observe(getViewLifecycleOwner(), new RoundEventObserver(this, 0));
        RoundViewModel roundViewModel2 = this.viewModel;
        if (roundViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        roundViewModel2.getDeletedFlag().observe(getViewLifecycleOwner(), new RoundEventObserver(this, 1));
        ((RoundViewModel) viewModelLazy.getValue()).getRoundToEdit().observe(getViewLifecycleOwner(), new DataCallback(this, navArgs, viewModelLazy));
        ((RoundViewModel) viewModelLazy.getValue()).getSelectedScore().observe(getViewLifecycleOwner(), new PagerObserver(this, viewModelLazy, 0));
        RoundViewModel roundViewModel3 = this.viewModel;
        if (roundViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        roundViewModel3.getHasChanges().observe(getViewLifecycleOwner(), new RoundEventObserver(this, 2));
        ((RoundViewModel) viewModelLazy.getValue()).getMessageLive().observe(getViewLifecycleOwner(), new PagerObserver(this, viewModelLazy, 1));
        // All observers above use the view lifecycle owner, so LiveData drops them when this
        // root's view is destroyed.
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Choosing delete only sets isLoading to true, choosing edit calls editRound, and any
        // other item does nothing here.
        if (itemId != R.id.delete_menu_item) {
            if (itemId == R.id.edit_menu_item) {
                RoundViewModel roundViewModel = this.viewModel;
                if (roundViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                roundViewModel.editRound();
            }
        } else {
            RoundViewModel roundViewModel2 = this.viewModel;
            if (roundViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            roundViewModel2.isLoading().setValue(Boolean.TRUE);
        }
        // Returns false for every item, handled or not, so normal menu processing carries on past
        // this fragment.
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.action_bar_round_menu, menu);
    }
}
