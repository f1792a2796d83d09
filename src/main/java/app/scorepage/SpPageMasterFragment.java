/*
 * Builds the master page of the score pager: a list of station and person rows backed by a
 * RoundViewModel. That view model is scoped to a navigation graph's back-stack entry, so fragments
 * using the same graph id share one instance. onCreateView reads the graph id and editing flag
 * that ScorePagerAdapter writes, wires the view model lazily through small function objects, and
 * feeds the adapter from the view model's screen state. Station clicks, drag moves and the initial
 * station suggestion all write back into the view model, and drag reordering is attached only in
 * editing mode.
 */
package app.scorepage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.adapter.NavUtils;
import app.adapter.SelectableDecoration;
import app.discipline.DisciplineController;
import app.dao.SyncDao;
import app.databinding.ListFabBinding;
import app.dispatch2.CallbackDispatcher;
import app.round.RoundViewModelFactory;
import app.round.RoundViewModel;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.AppDatabase;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.station.Station;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SpPageMasterFragment extends Fragment {
  public static final Companion Companion = new Companion(null);

  /**
   * Resolves the lazy view model, creating it on the first call; every handler below goes through
   * this method.
   */
  public static final RoundViewModel viewModelOf(Lazy lazy) {
    return (RoundViewModel) lazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    ListFabBinding binding = (ListFabBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater,
        R.layout.fragment_sp_page_master, container, false,
        "inflate(inflater, R.layo\u2026master, container, false)");
    Bundle navArguments = getArguments();
    // Bundle.getInt returns 0 for a missing key, so only a missing arguments bundle gives null and
    // throws; a missing graph id becomes 0.
    final Integer navGraphId = navArguments == null ? null : navArguments.getInt("com.pellavan.android.KEY_NAV_GRAPH_ID");
    if (navGraphId == null) {
      throw new IllegalStateException();
    }
    Bundle editArguments = getArguments();
    // Likewise, getBoolean yields false for a missing key, so this check only catches an absent
    // bundle.
    Boolean isEditing = editArguments == null ? null : editArguments.getBoolean("com.pellavan.android.KEY_IS_EDITING");
    if (isEditing == null) {
      throw new IllegalStateException();
    }

    // Nothing runs yet: the back-stack lookup, the store and the factory are all deferred until
    // the ViewModelLazy is first read.
    NewRoundFactory factoryProducer = new NewRoundFactory();
    // The back-stack entry is looked up once, on first use, and is shared by the store and factory
    // providers.
    Lazy backStackEntry = kotlin.LazyKt.lazy(new NavGraphProvider(this, navGraphId));
    BackStackOwnerProvider storeProducer = new BackStackOwnerProvider(backStackEntry, null);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(RoundViewModel.class);
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(factoryProducer, backStackEntry, null);
    ViewModelLazy viewModel = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProvider);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Moves go to RoundViewModel.moveScore and station clicks go to the station LiveData, both
    // through the lazy view model.
    SpMasterAdapter adapter = new SpMasterAdapter(requireContext(),
        isEditing,
        new MoveForwarder(viewModel),
        new AuthActionClickListener(new StationSelectHandler(viewModel), 6));
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    Context context = requireContext();
    Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_horizontal);
    // The divider is added only when the drawable resolves.
    if (dividerDrawable != null) {
      binding.recyclerView.addItemDecoration(new SelectableDecoration(dividerDrawable, 4));
    }
    if (isEditing) {
      (new ItemTouchHelper(new ScoreReorderCallback(adapter))).attachToRecyclerView(binding.recyclerView);
    }
    ((RoundViewModel)viewModel.getValue()).getScreenState().observe(getViewLifecycleOwner(), new CallbackDispatcher(adapter));
    binding.setLoading(isEditing);
    // DisciplineController is given the initial-station loader to run.
    binding.setModel(new DisciplineController(new InitialStationLoader(viewModel)));
    View root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Supplies the back-stack entry's ViewModelStore, so the view model lives as long as that entry
   * rather than this fragment.
   */
  private static final class BackStackOwnerProvider extends Lambda implements Function0 {
    private final Lazy $backStackEntry;

    @Override
    public Object invoke() {
      NavBackStackEntry entry = (NavBackStackEntry) this.$backStackEntry.getValue();
      Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
      return entry.getViewModelStore();
    }

    BackStackOwnerProvider(Lazy backStackEntry, KProperty backStackEntryProperty) {
      super(0);
      this.$backStackEntry = backStackEntry;
    }

  }

  /**
   * Finds this fragment's NavController and returns the back-stack entry for the graph id; the
   * navigation library throws if that graph is not on the back stack.
   */
  private static final class NavGraphProvider extends Lambda implements Function0 {
    private final int $navGraphId;
    private final Fragment $this_navGraphViewModel;

    @Override
    public Object invoke() {
      return NavHostFragment.findNavController(this.$this_navGraphViewModel).getBackStackEntry(this.$navGraphId);
    }

    NavGraphProvider(Fragment fragment, int navGraphId) {
      super(0);
      this.$this_navGraphViewModel = fragment;
      this.$navGraphId = navGraphId;
    }

  }

  /**
   * Uses the given producer's factory when it returns one, and otherwise the entry's default
   * factory. With NewRoundFactory as the producer, the fallback is not reached, because that
   * producer either returns a factory or throws.
   */
  private static final class ViewModelFactoryProvider extends Lambda implements Function0 {
    private final Lazy $backStackEntry;
    private final Function0 $factory;

    @Override
    public Object invoke() {
      Function0 producer = this.$factory;
      ViewModelProvider.Factory factory;
      if (producer != null) {
        factory = (ViewModelProvider.Factory) producer.invoke();
        if (factory != null) {
          return factory;
        }
      }

      factory = NavUtils.currentEntry((NavBackStackEntry) this.$backStackEntry.getValue(), "backStackEntry",
          "backStackEntry.defaultViewModelProviderFactory");
      return factory;
    }

    ViewModelFactoryProvider(Function0 factory, Lazy backStackEntry, KProperty backStackEntryProperty) {
      super(0);
      this.$factory = factory;
      this.$backStackEntry = backStackEntry;
    }

  }

  /**
   * Builds the RoundViewModelFactory from the hosting activity's application and an account DAO
   * made from the app database; it throws IllegalArgumentException when the fragment has no
   * activity.
   */
  private final class NewRoundFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      Activity activity = SpPageMasterFragment.this.getActivity();
      if (activity == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
      Application application = activity.getApplication();
      SyncDao accountDao = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application);
      return new RoundViewModelFactory(accountDao, application, null, null, null, null);
    }

    NewRoundFactory() {
      super(0);
    }
  }

  /**
   * Makes the clicked station the view model's current station value.
   */
  private static final class StationSelectHandler extends Lambda implements Function1 {
    private final Lazy $vm;

    @Override
    public Object invoke(Object o) {
      Station station = (Station)o;
      Intrinsics.checkNotNullParameter(station, "station");
      RoundViewModel viewModelOf = SpPageMasterFragment.viewModelOf($vm);
      Objects.requireNonNull(viewModelOf);
      Intrinsics.checkNotNullParameter(station, "station");
      viewModelOf.getStationLive().setValue(station);
      return Unit.INSTANCE;
    }

    StationSelectHandler(Lazy vm) {
      super(1);
      this.$vm = vm;
    }

  }

  /**
   * When invoked, collects the station of every shot of the first score, in shot order, and asks
   * RoundViewModel.nextStation for a suggestion; with no scores, a null list or null shots, it
   * passes null instead.
   */
  private static final class InitialStationLoader extends Lambda implements Function0 {
    private final Lazy $vm;

    @Override
    public Object invoke() {
      List<Score> list = SpPageMasterFragment.viewModelOf($vm).getScoresLive().getValue();
      Score score;
      Iterable<Shot> shots;
      ArrayList<Station> stations;

      // the stations already shot by the first score decide the suggested station
      if (list != null && (score = CollectionsKt.firstOrNull(list)) != null && (shots = score.getShots()) != null) {
        stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
        for (Shot shot : shots) {
          stations.add(shot.getStation());
        }
      } else {
        stations = null;
      }

      Station suggestedStation = RoundViewModel.Companion.nextStation(stations);

      // A null suggestion leaves the current station untouched.
      if (suggestedStation != null) {
        RoundViewModel viewModelOf = SpPageMasterFragment.viewModelOf($vm);
        Objects.requireNonNull(viewModelOf);
        Intrinsics.checkNotNullParameter(suggestedStation, "station");
        viewModelOf.getStationLive().setValue(suggestedStation);
      }

      return Unit.INSTANCE;
    }

    InitialStationLoader(Lazy vm) {
      super(0);
      this.$vm = vm;
    }

  }

  /**
   * Forwards a drag move to RoundViewModel.moveScore with the score id and target position.
   */
  private static final class MoveForwarder implements ItemMoveListener {
    private final Lazy $vm;

    @Override
    public void onItemMoved(UUID scoreId, int newPosition) {
      SpPageMasterFragment.viewModelOf($vm).moveScore(scoreId, newPosition);
    }

    MoveForwarder(Lazy vm) {
      super();
      this.$vm = vm;
    }

  }
}
