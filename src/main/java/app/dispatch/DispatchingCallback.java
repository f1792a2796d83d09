/*
 * Bundles several unrelated callbacks into one class: each constructor stores a selector code and
 * the object it captures, and whichever interface method the caller invokes uses that pair. As a
 * Function, apply passes its list input to EventRepository.firstEventWithSheets together with the
 * captured repository. As an OnCompleteListener, it hands the finished task's exception to the
 * captured Kotlin function. As an Observer, onChanged branches on the selector to turn LiveData
 * values into UI work: opening a URL, filling list adapters, toggling pull-to-refresh on sign-in
 * state, or navigating. Both fields are final, so an instance keeps the same branch for its whole
 * life.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseUser;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.event.EventRepository;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.ui.account.auth.sign_up.SignUpFragment;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaStationFragment;

import com.google.firebase.ktx.Firebase;

import app.newround.CourseAdapter;

import app.databinding.HomeBindingBase;
import app.databinding.ListScreenBinding;
import app.databinding.RefreshableListBinding;

import ui.home.event.EventItemAdapter;
import ui.home.event.ListItem;
import ui.home.event.NoOpDoneListener;
import ui.home.event.UuidConsumer;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.reviews.ReviewsAdapter;

import app.galbeza.NewGalbeZaStationDirections;

import app.navigation.NavigationUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One callback object serving many call sites; {@code selector} picks the behaviour
 * and {@code target} holds the captured object.
 */
public final class DispatchingCallback implements Function, Observer, OnCompleteListener {

    /**
     * Code fixed by the constructor; onChanged matches 21, 22 and 24 to 28, and every other value
     * falls to its default branch, while apply and onComplete never read it.
     */
    public final int selector;
    /**
     * Captured object, cast inside each branch to the type that branch expects; pairing it with
     * the wrong selector would throw ClassCastException at the cast.
     */
    public final Object target;

    /**
     * The switch has only a default case, so every selector reaches firstEventWithSheets; the try
     * lets any throwable, checked ones included, leave through rethrow unchanged.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (selector) {
                default: {
                    return EventRepository.firstEventWithSheets((EventRepository) target, (List) input);
                }
            }
        } catch (Throwable error) {
            // rethrow never returns, and the throw in front lets Java treat this path as ending
            // without a return value.
            throw rethrow(error);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Expects the instance built from a Function1 (selector 23); by the Tasks API,
        // getException is null when the task succeeded, so the function receives null on success
        // and the failure otherwise.
        Function1 completion = (Function1) target;
        completion.invoke(task.getException());
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 21: {
                SignUpFragment fragment = (SignUpFragment) target;
                String url = (String) value;
                // A null URL means there is nothing to open, which is also the value written back
                // below after a launch.
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    // Clearing navigateTo after starting the view intent means a later delivery of
                    // the last value, such as when the observer re-attaches, finds null and opens
                    // nothing a second time.
                    fragment.viewModel.navigateTo.setValue(null);
                }

                return;
            }
            case 22: {
                ReviewsAdapter reviewsAdapter = (ReviewsAdapter) target;
                Iterable reviews = (List) value;
                // Sizes the list from the review count; 10 is used only when the input is not a
                // Collection.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                for (UpgradeViewModel.Review review : (Iterable<UpgradeViewModel.Review>) reviews) {
                    // One TextItem per review, keeping the input order.
                    items.add(new app.reviews.ListItem.TextItem(review.username, review.title, review.text));
                }

                reviewsAdapter.submitList(items);
                return;
            }
            case 24: {
                HomeBindingBase binding = (HomeBindingBase) target;
                FirebaseUser user = (FirebaseUser) value;
                // Pull-to-refresh works only while a user is signed in; a null user disables it.
                binding.swipeRefresh.setEnabled(user != null);
                return;
            }
            case 25: {
                EventItemAdapter adapter = (EventItemAdapter) target;
                Event event = (Event) value;
                // A null event submits nothing, so the adapter keeps showing its previous list.
                if (event != null) {
                    FirebaseUser currentUser = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
                    String userId;
                    if (currentUser == null) {
                        userId = null;
                    } else {
                        userId = currentUser.getUid();
                    }

                    // Sheets the signed-in user deleted are hidden unless showTotals is set
                    List sheets;
                    // For example, with sheets A and B where B's deleter ids contain the current
                    // uid, only A is kept; signed out or with showTotals on, both stay.
                    if (userId != null && !adapter.showTotals) {
                        ArrayList visibleSheets = new ArrayList<>();
                        sheets = visibleSheets;
                        for (Object sheet : event.getSheets()) {
                            if (!((Sheet) sheet).getDeleterIds().contains(userId)) {
                                visibleSheets.add(sheet);
                            }
                        }
                    } else {
                        sheets = event.getSheets();
                    }

                    // The list always starts with exactly one header item.
                    ListItem[] headerItems = new ListItem[1];
                    AuthActionClickListener headerCallback = new AuthActionClickListener(UuidConsumer.INSTANCE, 10);
                    UUID eventId = event.getId();
                    // Style 1 is DateFormat.LONG, formatted in the device's default locale.
                    String date = SimpleDateFormat.getDateInstance(1).format(event.getDate());
                    int sheetCount = sheets.size();
                    // The sheet count both selects the plural form and fills the format argument,
                    // so 1 and 3 sheets can give differently worded strings.
                    String groupCount = adapter.context.getResources()
                            .getQuantityString(R.plurals.number_of_groups_format, sheets.size(),
                            Integer.valueOf(sheets.size()));
                    String title = event.getTitle();
                    String location = event.getLocation();
                    // Marked shared when the event has more than one viewer id.
                    boolean shared = event.getViewerIds().size() > 1;
                    headerItems[0] = new ListItem.HeaderItem(headerCallback, eventId, date, sheetCount, groupCount, title, location, shared);
                    List items = CollectionsKt.mutableListOf(headerItems);
                    // With no visible sheets the list is just the header followed by the spacer.
                    if (!sheets.isEmpty()) {
                        // Event-wide totals over the scores of every visible round
                        ArrayList eventScores = new ArrayList<>();
                        Iterator sheetIterator = sheets.iterator();
                        while (sheetIterator.hasNext()) {
                            Iterable rounds = ((Sheet) sheetIterator.next()).getRounds();
                            ArrayList visibleRounds = new ArrayList<>();
                            for (Object round : rounds) {
                                // The same deleter rule is applied per round, so a deleted round
                                // is dropped even inside a visible sheet.
                                if (!(userId != null && !adapter.showTotals && ((Round) round).getDeleterIds().contains(userId))) {
                                    visibleRounds.add(round);
                                }
                            }

                            ArrayList roundScores = new ArrayList<>();
                            for (Round round : (ArrayList<Round>) visibleRounds) {
                                CollectionsKt.addAll(roundScores, round.getScores());
                            }

                            CollectionsKt.addAll(eventScores, roundScores);
                        }

                        ArrayList scoreDisciplines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventScores, 10));
                        for (Score score : (ArrayList<Score>) eventScores) {
                            scoreDisciplines.add(score.getDiscipline());
                        }

                        // The set removes duplicate disciplines so each column label appears once.
                        Set usedDisciplines = CollectionsKt.toSet(scoreDisciplines);
                        ArrayList eventDisciplines = new ArrayList<>();
                        // Walking Discipline.values() instead of the set orders columns by enum
                        // declaration order: scores seen as C then A, with enum order A, B, C,
                        // give columns A, C.
                        for (Discipline discipline : Discipline.values()) {
                            if (usedDisciplines.contains(discipline)) {
                                eventDisciplines.add(discipline);
                            }
                        }

                        // If no person totals come back, neither the totals header nor any rows
                        // are added.
                        List<EventItemAdapter.PersonTotals> eventTotals = EventItemAdapter.PersonTotals.Companion.buildPersonTotals(eventScores);
                        if (!eventTotals.isEmpty()) {
                            List<String> labels = EventItemAdapter.Companion.abbreviations(adapter.context, eventDisciplines);
                            items.add(new ListItem.TotalsHeaderItem(labels));
                            ArrayList totalsRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventTotals, 10));
                            Iterator<EventItemAdapter.PersonTotals> totalsIterator = eventTotals.iterator();
                            int index = 0;
                            while (totalsIterator.hasNext()) {
                                EventItemAdapter.PersonTotals totals = totalsIterator.next();
                                NoOpDoneListener doneListener = new NoOpDoneListener();
                                UUID personId = totals.getPersonID();
                                String name = totals.getPersonName();
                                boolean marked = totals.isClubMember();
                                List<String> values = EventItemAdapter.Companion.countsFor(eventDisciplines, totals);
                                // Only the final row is flagged; with 3 totals that is index 2.
                                boolean last = index == eventTotals.size() - 1;
                                totalsRows.add(new ListItem.TotalsRowItem(doneListener, personId, name, marked, values, last));
                                index++;
                            }

                            CollectionsKt.addAll(items, totalsRows);
                        }

                        // One header per sheet, followed by that sheet's totals
                        int sheetIndex = 0;
                        for (Sheet sheet : (List<Sheet>) sheets) {
                            // Unlike the event totals, a sheet's columns come from its own
                            // discipline list, not from the disciplines found in its scores.
                            List<Discipline> sheetDisciplines = sheet.getDisciplines();
                            Context context = adapter.context;
                            AuthActionClickListener listener = adapter.listener;
                            // Headers and rows are editable only when showTotals is off.
                            boolean editable = !adapter.showTotals;
                            UUID sheetId = sheet.getId();
                            List<String> labels = EventItemAdapter.Companion.abbreviations(adapter.context, sheetDisciplines);
                            items.add(new ListItem.SheetHeaderItem(context, listener, editable, sheetId, sheetIndex, labels));
                            Iterable rounds = sheet.getRounds();
                            ArrayList visibleRounds = new ArrayList<>();
                            for (Object round : rounds) {
                                // Same round filter as for the event totals, so the sheet rows and
                                // the event totals count the same rounds.
                                if (!(userId != null && !adapter.showTotals && ((Round) round).getDeleterIds().contains(userId))) {
                                    visibleRounds.add(round);
                                }
                            }

                            ArrayList sheetScores = new ArrayList<>();
                            for (Round round : (ArrayList<Round>) visibleRounds) {
                                CollectionsKt.addAll(sheetScores, round.getScores());
                            }

                            List<EventItemAdapter.PersonTotals> sheetTotals = EventItemAdapter.PersonTotals.Companion.buildPersonTotals(sheetScores);
                            // A sheet without person totals still gets its header, just no rows.
                            if (!sheetTotals.isEmpty()) {
                                ArrayList sheetRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sheetTotals, 10));
                                Iterator<EventItemAdapter.PersonTotals> totalsIterator = sheetTotals.iterator();
                                int rowIndex = 0;
                                while (totalsIterator.hasNext()) {
                                    EventItemAdapter.PersonTotals totals = totalsIterator.next();
                                    AuthActionClickListener rowListener = adapter.listener;
                                    boolean rowEditable = !adapter.showTotals;
                                    UUID rowSheetId = sheet.getId();
                                    UUID personId = totals.getPersonID();
                                    String name = totals.getPersonName();
                                    boolean marked = totals.isClubMember();
                                    List<String> values = EventItemAdapter.Companion.countsFor(sheetDisciplines, totals);
                                    // Marks the last row of this sheet's block, counted per sheet
                                    // rather than across the event.
                                    boolean last = rowIndex == sheetTotals.size() - 1;
                                    sheetRows.add(new ListItem.SheetRowItem(rowListener, rowEditable, rowSheetId, personId, name, marked, values, last));
                                    rowIndex++;
                                }

                                CollectionsKt.addAll(items, sheetRows);
                            }

                            sheetIndex++;
                        }
                    }

                    // The spacer is always the final item, after all header and row items.
                    items.add(new ListItem.FabSpacerItem());
                    adapter.submitList(items);
                }

                return;
            }
            case 26: {
                RefreshableListBinding binding = (RefreshableListBinding) target;
                FirebaseUser user = (FirebaseUser) value;
                // Same sign-in rule as selector 24, applied to this binding's refresh layout.
                binding.refreshLayout.setEnabled(user != null);
                return;
            }
            case 27: {
                CourseAdapter adapter = (CourseAdapter) target;
                List courses = (List) value;
                // Forwards the course list unchanged; any handling of a null list is left to
                // submitCourses.
                adapter.submitCourses(courses);
                return;
            }
            case 28: {
                ListScreenBinding binding = (ListScreenBinding) target;
                FirebaseUser user = (FirebaseUser) value;
                // Same sign-in rule, for this binding's swipe-refresh layout.
                binding.swipeRefreshLayout.setEnabled(user != null);
                return;
            }
            // Reached by selector 29 and by any selector not matched above.
            default: {
                NewGalbeZaStationFragment fragment = (NewGalbeZaStationFragment) target;
                Course course = (Course) value;
                // A null course means no navigation is pending, which is also the value written
                // back after navigating.
                if (course != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // Navigates from the station editing destination with directions carrying the
                    // chosen course.
                    NavigationUtil.navigate(controller, R.id.new_round_edit_station_fragment, new NewGalbeZaStationDirections.ToCourseEditDirections(course));
                    // Clearing courseData stops a redelivered course from navigating again when
                    // the observer re-attaches.
                    fragment.viewModel.courseData.setValue(null);
                }

                return;
            }
        }
    }

    public DispatchingCallback(ListScreenBinding binding) {
        selector = 28;
        target = binding;
    }

    public DispatchingCallback(RefreshableListBinding binding) {
        selector = 26;
        target = binding;
    }

    public DispatchingCallback(HomeBindingBase binding) {
        selector = 24;
        target = binding;
    }

    /**
     * apply does not read the selector, so 20 only labels this instance.
     */
    public DispatchingCallback(EventRepository repository) {
        selector = 20;
        target = repository;
    }

    public DispatchingCallback(SignUpFragment fragment) {
        selector = 21;
        target = fragment;
    }

    public DispatchingCallback(NewGalbeZaStationFragment fragment) {
        selector = 29;
        target = fragment;
    }

    public DispatchingCallback(ReviewsAdapter reviewsAdapter) {
        selector = 22;
        target = reviewsAdapter;
    }

    /**
     * onComplete does not read the selector, so 23 only labels this instance.
     */
    public DispatchingCallback(Function1 completion) {
        selector = 23;
        target = completion;
    }

    public DispatchingCallback(EventItemAdapter adapter) {
        selector = 25;
        target = adapter;
    }

    public DispatchingCallback(CourseAdapter adapter) {
        selector = 27;
        target = adapter;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, with its
        // own type and stack trace, and callers need no throws clause.
        throw (T) thrown;
    }
}
