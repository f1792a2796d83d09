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

import androidx.fragment.app.c0_2;
import androidx.fragment.app.o_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.p_2;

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

import app.util.deque.j_2;

import j1.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class SpRoundPagerFragment extends o_2 {
    public static final int DEFAULT_PAGE_INDEX = 0;

    public RoundViewModel viewModel;
    public com.google.android.material.tabs.c_2 tabLayout;

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabViewPagerBinding binding = (TabViewPagerBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater, R.layout.fragment_sp_round_pager, container, false, "inflate(inflater, R.layo…_pager, container, false)");
        androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy<>(oa.o_2.a(SpRoundPagerFragmentArgs.class), new ArgumentsProvider(this));
        // The round is picked from the nav-argument sheet by roundIndex. The same sheet, its event
        // and this round feed the view-model factory below.
        Round round = (Round) ((SpRoundPagerFragmentArgs) navArgs.getValue()).sheet.getRounds().get(((SpRoundPagerFragmentArgs) navArgs.getValue()).roundIndex);
        // Builds the view model factory from the navigation arguments and the selected round.
        final class FactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object b() {
                Activity activity = SpRoundPagerFragment.this.f();
                if (activity != null) {
                    Application application = activity.getApplication();
                    SyncDao syncDao = AccountDaoFactory.create(application, "application", AppDatabase.Companion, application);
                    Event event = ((SpRoundPagerFragmentArgs) navArgs.getValue()).event;
                    Sheet sheet = ((SpRoundPagerFragmentArgs) navArgs.getValue()).sheet;
                    return new RoundViewModelFactory(syncDao, application, event, sheet, round, null);
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The view model is obtained through the sp_round_graph back-stack entry rather than this
        // fragment. The same entry is handed to both the store and the factory provider.
        kotlin.Lazy navGraphEntry = h5.k_2.o(new NavControllerProvider(this, R.id.sp_round_graph));
        BackStackEntryProvider storeProducer = new BackStackEntryProvider(navGraphEntry, null);
        ta.b_2 viewModelClass = oa.o_2.a(RoundViewModel.class);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(factoryProducer, navGraphEntry, null);
        e0_2 viewModelLazy = new e0_2<>(viewModelClass, storeProducer, factoryProvider);
        // Resolving the lazy here creates the view model before any observer below is registered.
        this.viewModel = (RoundViewModel) viewModelLazy.getValue();
        binding.u(D());
        Iterable scores = round.getScores();
        // Score ids keep the round's score order, and the pager's first pages follow that order.
        // Later scoreIds updates are applied through DataCallback.
        ArrayList<UUID> arrayList = new ArrayList<>(j_2.C(scores, 10));
        Iterator it = scores.iterator();
        while (it.hasNext()) {
            arrayList.add(((Score) it.next()).getId());
        }
        c0_2 childFragmentManager = h();
        w_2.f(childFragmentManager, "childFragmentManager");
        p_2 lifecycle = this.c0;
        w_2.f(lifecycle, "lifecycle");
        ScorePagerAdapter scorePagerAdapter = new ScorePagerAdapter(R.id.sp_round_graph, arrayList, false, childFragmentManager, lifecycle);
        binding.viewPager.setAdapter(scorePagerAdapter);
        ((RoundViewModel) viewModelLazy.getValue()).scoreIds.f(D(), new DataCallback(this, scorePagerAdapter, binding));
        binding.tabLayout.setTabRippleColor(null);
        RoundViewModel roundViewModel = this.viewModel;
        if (roundViewModel == null) {
            w_2.u("viewModel");
            throw null;
        }
        // Observers are registered only after the adapter is set on the view pager, so every
        // callback here runs with the pager already configured.
        roundViewModel.showDeleteDialog.f(D(), new RoundEventObserver(this, 0));
        RoundViewModel roundViewModel2 = this.viewModel;
        if (roundViewModel2 == null) {
            w_2.u("viewModel");
            throw null;
        }
        roundViewModel2.roundDeleted.f(D(), new RoundEventObserver(this, 1));
        ((RoundViewModel) viewModelLazy.getValue()).editRoundEvent.f(D(), new DataCallback(this, navArgs, viewModelLazy));
        ((RoundViewModel) viewModelLazy.getValue()).pageEvent.f(D(), new PagerObserver(this, viewModelLazy, 0));
        RoundViewModel roundViewModel3 = this.viewModel;
        if (roundViewModel3 == null) {
            w_2.u("viewModel");
            throw null;
        }
        roundViewModel3.messageEvent.f(D(), new RoundEventObserver(this, 2));
        ((RoundViewModel) viewModelLazy.getValue()).cursorEvent.f(D(), new PagerObserver(this, viewModelLazy, 1));
        View root = binding.e;
        w_2.f(root, "binding.root");
        return root;
    }

    @Override
    public boolean S(MenuItem item) {
        w_2.g(item, "item");
        int itemId = item.getItemId();
        if (itemId != R.id.delete_menu_item) {
            if (itemId == R.id.edit_menu_item) {
                RoundViewModel roundViewModel = this.viewModel;
                if (roundViewModel == null) {
                    w_2.u("viewModel");
                    throw null;
                }
                roundViewModel.editRound();
            }
        } else {
            RoundViewModel roundViewModel2 = this.viewModel;
            if (roundViewModel2 == null) {
                w_2.u("viewModel");
                throw null;
            }
            roundViewModel2.showDeleteDialog.j(Boolean.TRUE);
        }
        return false;
    }

    @Override
    public void L(Bundle bundle) {
        super.L(bundle);
        p0(true);
    }

    @Override
    public void M(Menu menu, MenuInflater menuInflater) {
        w_2.g(menu, "menu");
        w_2.g(menuInflater, "inflater");
        menuInflater.inflate(R.menu.action_bar_round_menu, menu);
    }
}
