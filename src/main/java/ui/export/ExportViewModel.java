/*
 * Holds the state of the export screen: the people found in the scores of one sheet or of every
 * sheet of an event, which of them are selected, three option toggles and the chosen sharing
 * medium. The constructor collects the people and wires two MediatorLiveData chains. Changes to
 * allPeople or selectedPeople rebuild peopleRows, and changes to peopleRows or to any toggle
 * rebuild rows as an ExportState. PeopleObserver does the recomputing for each source by calling
 * buildPersonRows and publishRows, while exportResult and errorMessage are outputs for the screen
 * to consume.
 */
package ui.export;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dao.SyncDao;
import app.scoring.ScoreSheetPdfRenderer;
import app.scoring.ScoreSheetPdfRenderer.ShareMedium;
import app.scoring.ScoreSheetPdfRenderer.ShareableItem;
import app.scoring.SharingOptions;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;




import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ExportViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> loading;

    public final SyncDao database;

    public final Event event;

    public final Sheet sheet;

    public final AnalyticsTracker analytics;

    /**
     * Never null: an unrecognized raw value falls back to PDF.
     */
    public final ShareMedium format;

    public final MutableLiveData<ShareableItem> exportResult;

    public final MutableLiveData<String> errorMessage;

    /**
     * Everyone who has a score in the exported sheets, one entry per person id, in order of first
     * appearance.
     */
    public final MutableLiveData<List<PersonInfo>> allPeople;

    /**
     * Starts as an empty list, so nobody is selected at first.
     */
    public final MutableLiveData<List<PersonInfo>> selectedPeople;

    public final MediatorLiveData<List<PersonRow>> peopleRows;

    public final MutableLiveData<Boolean> includeTotals;

    public final MutableLiveData<Boolean> includeRounds;

    public final MutableLiveData<Boolean> includeScores;

    public final MediatorLiveData<ExportState> rows;

    public ExportViewModel(Application application, SyncDao database, Event event, Sheet sheet, String sharingMediumRawValue) {
        super(application);

        Intrinsics.checkNotNullParameter(
            application,
            "application"
        );

        Intrinsics.checkNotNullParameter(
            database,
            "database"
        );

        Intrinsics.checkNotNullParameter(
            event,
            "event"
        );

        Intrinsics.checkNotNullParameter(
            sharingMediumRawValue,
            "sharingMediumRawValue"
        );

        ShareMedium share;
        this.database = database;
        this.event = event;
        this.sheet = sheet;
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        this.analytics = new AnalyticsTracker(app);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.exportResult = new MutableLiveData<>();
        this.allPeople = new MutableLiveData<>();
        this.selectedPeople = new MutableLiveData<>();
        this.peopleRows = new MediatorLiveData<>();
        // Each toggle starts from a freshly created default SharingOptions.
        this.includeTotals = new MutableLiveData<>(SharingOptions.Companion.createDefault().totalsEnabled);
        this.includeRounds = new MutableLiveData<>(SharingOptions.Companion.createDefault().multipleGroupsEnabled);
        this.includeScores = new MutableLiveData<>(SharingOptions.Companion.createDefault().individualStyleEnabled);
        this.rows = new MediatorLiveData<>();
        // Maps the lower-case raw values csv, pdf, png, code and link to ShareMedium; any other
        // string, including a different letter case, leaves share null.
        switch (sharingMediumRawValue) {
            case "csv":
                share = ShareMedium.CSV;
                break;
            case "pdf":
                share = ShareMedium.PDF;
                break;
            case "png":
                share = ShareMedium.PHOTO;
                break;
            case "code":
                share = ShareMedium.CODE;
                break;
            case "link":
                share = ShareMedium.LINK;
                break;
            default:
                share = null;
                break;
        }

        if (share != null) {
            this.format = share;
        } else
            this.format = ShareMedium.PDF;
        this.errorMessage = new MutableLiveData<>();
        // A given sheet restricts the export to that sheet; without one, all of the event's sheets
        // are used.
        List<Sheet> sheets = this.sheet == null ? this.event.getSheets() : CollectionsKt.listOf(this.sheet);
        ArrayList<Round> rounds = new ArrayList<Round>();
        for (Sheet sheetsItem : sheets)
            CollectionsKt.addAll(rounds, sheetsItem.getRounds());
        ArrayList<Score> scores = new ArrayList<Score>();
        for (Round roundsItem : rounds)
            CollectionsKt.addAll(scores, roundsItem.getScores());
        ArrayList<PersonInfo> personInfos = new ArrayList<PersonInfo>();
        // Keeps the first score seen for each person id, so the club-member flag and name come
        // from that score; scores by persons A, B, A yield the list A, B. Each check scans the
        // whole list, so the cost grows with people times scores.
        for (Score scoresItem : scores) {
            boolean containsPerson = false;
            if (!personInfos.isEmpty()) {
                Iterator<PersonInfo> personIterator = personInfos.iterator();
                while (personIterator.hasNext()) {
                    if (Intrinsics.areEqual(personIterator.next().id, scoresItem.getPersonId())) {
                        containsPerson = true;
                        break;
                    }
                }
            }

            if (!containsPerson) {
                UUID personId = scoresItem.getPersonId();
                boolean personIsClubMember = scoresItem.getPersonIsClubMember();
                String personName = scoresItem.getPersonName();
                personInfos.add(new PersonInfo(personId, personIsClubMember, personName));
            }
        }
        // Both lists get values before the sources are added, so each source already holds a value
        // when the mediator starts observing it.
        this.allPeople.setValue(personInfos);
        this.selectedPeople.setValue(CollectionsKt.emptyList());
        // Kinds 0 and 1 feed peopleRows and kinds 2 to 5 feed rows; each passes on the changed
        // value and reads the other inputs from these fields.
        this.peopleRows.addSource(this.allPeople, new PeopleObserver(this, 0));
        this.peopleRows.addSource(this.selectedPeople, new PeopleObserver(this, 1));
        this.rows.addSource(this.peopleRows, new PeopleObserver(this, 2));
        this.rows.addSource(this.includeTotals, new PeopleObserver(this, 3));
        this.rows.addSource(this.includeRounds, new PeopleObserver(this, 4));
        this.rows.addSource(this.includeScores, new PeopleObserver(this, 5));
    }

    /**
     * Pairs each person with a flag that is true when some selected entry has the same id, keeping
     * the order of people. For people A, B, C and selection B, the rows are A unselected, B
     * selected and C unselected.
     */
    public final List<PersonRow> buildPersonRows(final List<PersonInfo> people, final List<PersonInfo> selectedPeople) {
        final ArrayList<PersonRow> personRows = new ArrayList<PersonRow>(CollectionsKt.collectionSizeOrDefault(people, 10));

        for (PersonInfo person : people) {
            boolean isSelected = false;
            if (!selectedPeople.isEmpty()) {
                Iterator<PersonInfo> selectedIterator = selectedPeople.iterator();
                while (selectedIterator.hasNext()) {
                    if (Intrinsics.areEqual(selectedIterator.next().id, person.id)) {
                        isSelected = true;
                        break;
                    }
                }
            }
            personRows.add(new PersonRow(person, isSelected));
        }

        return personRows;
    }

    public final void publishRows(final List<PersonRow> people, final Boolean includeTotals, final Boolean includeRounds, final Boolean includeScores) {
        final List<PersonRow> list = people;
        // peopleRows has no value until the first person rows are built, so a toggle change before
        // then publishes nothing.
        if (list == null)
            return;
        List<Sheet> sheets = this.sheet == null ? this.event.getSheets() : CollectionsKt.listOf(this.sheet);
        boolean supportsIndividualStyle = true;
        boolean supportsGroups;
        boolean supportsTotals = false;

        // Ordinals 2 and 3 take the first branch and 0, 1 and 4 take the second; any other ordinal
        // throws NoWhenBranchMatchedException.
        int ordinal = this.format.ordinal();
        if (ordinal == 2 || ordinal == 3) {
            // Groups can only be offered when more than one sheet is exported.
            supportsGroups = sheets.size() > 1;
            ArrayList<Round> rounds = new ArrayList<Round>();

            for (Sheet sheetItem : sheets) {
                CollectionsKt.addAll(rounds, sheetItem.getRounds());
            }

            // Totals are offered as soon as one round's discipline does not hide them
            for (Round round : rounds) {
                if (!ScoreSheetPdfRenderer.Companion.hidesTotals(round.getDiscipline())) {
                    supportsTotals = true;
                    break;
                }
            }
        } else {
            if (ordinal != 0 && ordinal != 1 && ordinal != 4) {
                throw new NoWhenBranchMatchedException();
            }
            // In this branch totals and groups are never offered, and the per-score option stays
            // only for CSV.
            supportsIndividualStyle = this.format == ShareMedium.CSV;
            supportsGroups = false;
        }
        // A null option tells the screen that the option is not offered; otherwise the current
        // toggle value is passed through. For example, ordinal 2 with one sheet whose rounds all
        // hide totals gives ExportState(list, null, null, includeScores).
        this.rows.setValue(new ExportState(
            list,
            supportsTotals ? includeTotals : null,
            supportsGroups ? includeRounds : null,
            supportsIndividualStyle ? includeScores : null
        ));
    }
}
