/*
 * Models the rows of the score master list as a closed set of three kinds: a footer, a station row
 * and a person (score) row. Each kind supplies a stable string id through getStableId, while
 * equals and hashCode compare the row's shown content. A person row's id is its score UUID as
 * text, which the drag callback parses back into a UUID.
 */
package app.scorepage;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysSection;

import com.pellavan.android.data.model.course.HashCombiner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract sealed class ListItem permits ListItem.FooterItem, ListItem.StationItem, ListItem.PersonItem {

  /**
   * Both constructors do nothing; the marker argument is ignored, and subclasses pass null.
   */
  public ListItem(DefaultConstructorMarker marker) {}

  public ListItem() {}

  public abstract String getStableId();

  /**
   * FooterItem keeps identity equality, so a content comparison treats two footers as equal only
   * when they are the same object, such as INSTANCE.
   */
  static public final class FooterItem extends ListItem {
    static public final FooterItem INSTANCE = new FooterItem();

    public FooterItem() {
      super(null);
    }

    /**
     * Returns the text "2" for every footer, so all footers share one stable id.
     */
    @Override
    public String getStableId() {
      SportingClaysSection footer = SportingClaysSection.FOOTER;
      return String.valueOf(2);
    }
  }

  static public final class StationItem extends ListItem {
    public final Station station;
    public final String numberOfShotsText;
    public final String stationNumberText;
    public final AuthActionClickListener editStationClickListener;
    public final boolean isEditing;
    public final String stableId;

    /**
     * station must be non-null, because the constructor reads its raw value and hashCode calls its
     * hashCode; stationNumberText and the click listener are checked and throw on null.
     */
    public StationItem(Station station, String numberOfShotsText, String stationNumberText, AuthActionClickListener editStationClickListener, boolean isEditing) {
      super(null);
      Intrinsics.checkNotNullParameter(stationNumberText, "stationNumberText");
      Intrinsics.checkNotNullParameter(editStationClickListener, "editStationClickListener");

      this.station = station;
      this.numberOfShotsText = numberOfShotsText;
      this.stationNumberText = stationNumberText;
      this.editStationClickListener = editStationClickListener;
      this.isEditing = isEditing;
      // The "station_" prefix keeps station ids apart from the UUID strings that person rows use;
      // for example, a raw value of 3 gives "station_3".
      this.stableId = Intrinsics.stringPlus("station_", station.getRawValue());
    }

    @Override
    public String getStableId() {
      return stableId;
    }

    /**
     * Compares every constructor field but leaves out stableId, which is derived from station;
     * station is compared by reference.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof StationItem)) return false;
      StationItem stationItem = (StationItem) other;
      if (station != stationItem.station) return false;
      if (!Intrinsics.areEqual(numberOfShotsText, stationItem.numberOfShotsText)) return false;
      if (!Intrinsics.areEqual(stationNumberText, stationItem.stationNumberText)) return false;
      if (!Intrinsics.areEqual(editStationClickListener, stationItem.editStationClickListener)) return false;
      if (isEditing != stationItem.isEditing) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields into a running hash in the same order that equals checks them,
      // multiplying by 31 between fields, and adds 1 or 0 for isEditing last.
      int result = station.hashCode() * 31;
      result = HashCombiner.combine(numberOfShotsText, result, 31);
      result = HashCombiner.combine(stationNumberText, result, 31);
      result = (editStationClickListener.hashCode() + result) * 31;
      result = result + (isEditing ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "StationItem(station=" + station + ", numberOfShotsText=" + numberOfShotsText + ", stationNumberText=" + stationNumberText + ", editStationClickListener=" + editStationClickListener + ", isEditing=" + isEditing + ')';
    }
  }

  static public final class PersonItem extends ListItem {
    public final UUID scoreID;
    public final String personName;
    public final boolean isClubMember;
    public final String totalText;
    public final boolean isEditing;
    public final String stableId;

    /**
     * scoreID and personName are checked and throw on null.
     */
    public PersonItem(UUID scoreID, String personName, boolean isClubMember, String totalText, boolean isEditing) {
      super(null);
      Intrinsics.checkNotNullParameter(scoreID, "scoreID");
      Intrinsics.checkNotNullParameter(personName, "personName");
      this.scoreID = scoreID;
      this.personName = personName;
      this.isClubMember = isClubMember;
      this.totalText = totalText;
      this.isEditing = isEditing;
      // The stable id is the UUID's text form, which ScoreReorderCallback turns back into a UUID
      // with UUID.fromString.
      String id = scoreID.toString();
      Intrinsics.checkNotNullExpressionValue(id, "scoreID.toString()");
      this.stableId = id;
    }

    @Override
    public String getStableId() {
      return stableId;
    }

    /**
     * Compares all five constructor fields, so two rows for the same score with different totals
     * are unequal while still sharing one stable id.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof PersonItem)) return false;
      PersonItem personItem = (PersonItem) other;
      if (!Intrinsics.areEqual(scoreID, personItem.scoreID)) return false;
      if (!Intrinsics.areEqual(personName, personItem.personName)) return false;
      if (isClubMember != personItem.isClubMember) return false;
      if (!Intrinsics.areEqual(totalText, personItem.totalText)) return false;
      if (isEditing != personItem.isEditing) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as the station row: each field is folded in with a factor of 31 in
      // equals order, and isEditing is added last.
      int result = scoreID.hashCode() * 31;
      result = HashCombiner.combine(personName, result, 31);
      result = (result + (isClubMember ? 1 : 0)) * 31;
      result = HashCombiner.combine(totalText, result, 31);
      result = result + (isEditing ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "PersonItem(scoreID=" + scoreID + ", personName=" + personName + ", isClubMember=" + isClubMember + ", totalText=" + totalText + ", isEditing=" + isEditing + ')';
    }
  }

}
