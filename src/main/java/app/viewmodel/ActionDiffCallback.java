/*
 * Decides for RecyclerView's DiffUtil whether an old and a new list item are the same entry and
 * whether the shown content is unchanged, for nine item families chosen by an integer type.
 * areItemsTheSame compares a key for each family, such as an item key, stable id, label, ammo or
 * gun name. DiffUtil only asks areContentsTheSame about pairs that passed that check, and a false
 * answer there rebinds the row in place instead of removing and inserting it. Within each family,
 * areContentsTheSame first checks that both items are the same subtype, then compares chosen
 * fields. It throws NoWhenBranchMatchedException when the old item is a subtype the branch does
 * not handle.
 */
package app.viewmodel;

import androidx.recyclerview.widget.DiffUtil;

import app.dispatch2.AmmoItemBase;
import app.newround.gunscore.GunItem;
import app.tallanix.TallaNixItem;
import app.round.scoring.ScoringListItem;
import app.galbeza.StationRow;
import app.scorepage.ListItem2;
import app.sheet.SheetListItem;
import app.ui.editstation.EditStationItem;
import ui.home.event.ListItem;

import com.pellavan.android.data.model.station.Station;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared item callback for several lists; {@link #type} selects which list's items are compared.
 */
public final class ActionDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Selects which list's item classes both callbacks cast to. Values 0 to 8 each pick one list,
     * and any other value falls to the default branch and treats items as TallaNixItem. If the
     * items don't match the type, the cast throws ClassCastException.
     */
    public final int type;

    public ActionDiffCallback(int type) {
        super();
        this.type = type;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object obj, Object obj2) {
        // Returning true keeps the bound row as it is and false makes the adapter rebind it. Each
        // branch casts both arguments to its family type before comparing anything, so items of
        // the wrong family fail at the cast.
        switch (this.type) {
            case 0:
                // Auth actions are enum constants, so identity is equality, and a row holds
                // nothing else that could change.
                return ((AuthAction) obj) == ((AuthAction) obj2);
            case 1: {
                ListItem oldItem = (ListItem) obj;
                ListItem newItem = (ListItem) obj2;
                // Each subtype branch below returns false when the new item has a different
                // subtype, so a row whose kind changes is rebound.
                if (oldItem instanceof ListItem.HeaderItem) {
                    if (!(newItem instanceof ListItem.HeaderItem)) {
                        return false;
                    }
                    ListItem.HeaderItem oldHeader = (ListItem.HeaderItem) oldItem;
                    UUID uuid = oldHeader.eventId;
                    ListItem.HeaderItem newHeader = (ListItem.HeaderItem) newItem;
                    // Intrinsics.areEqual accepts nulls. Every field of the item must match (its
                    // equals), so any change to the header rebinds it.
                    if (Intrinsics.areEqual(uuid, newHeader.eventId) && Intrinsics.areEqual(oldHeader, newHeader)) {
                        return true;
                    }
                    return false;
                } else if (!(oldItem instanceof ListItem.TotalsHeaderItem)) {
                    if (oldItem instanceof ListItem.TotalsRowItem) {
                        if (!(newItem instanceof ListItem.TotalsRowItem)) {
                            return false;
                        }
                        ListItem.TotalsRowItem oldRow = (ListItem.TotalsRowItem) oldItem;
                        UUID uuid2 = oldRow.personId;
                        ListItem.TotalsRowItem newRow = (ListItem.TotalsRowItem) newItem;
                        // Reference fields are compared with equals, so a new but equal list of
                        // column values counts as unchanged.
                        if (Intrinsics.areEqual(uuid2, newRow.personId) && Intrinsics.areEqual(oldRow, newRow)) {
                            return true;
                        }
                        return false;
                    } else if (oldItem instanceof ListItem.SheetHeaderItem) {
                        if (!(newItem instanceof ListItem.SheetHeaderItem)) {
                            return false;
                        }
                        ListItem.SheetHeaderItem oldSheetHeader = (ListItem.SheetHeaderItem) oldItem;
                        UUID uuid3 = oldSheetHeader.sheetId;
                        ListItem.SheetHeaderItem newSheetHeader = (ListItem.SheetHeaderItem) newItem;
                        if (Intrinsics.areEqual(uuid3, newSheetHeader.sheetId) && Intrinsics.areEqual(oldSheetHeader, newSheetHeader)) {
                            return true;
                        }
                        return false;
                    } else if (oldItem instanceof ListItem.SheetRowItem) {
                        if (!(newItem instanceof ListItem.SheetRowItem)) {
                            return false;
                        }
                        ListItem.SheetRowItem oldSheetRow = (ListItem.SheetRowItem) oldItem;
                        UUID uuid4 = oldSheetRow.personId;
                        ListItem.SheetRowItem newSheetRow = (ListItem.SheetRowItem) newItem;
                        if (Intrinsics.areEqual(uuid4, newSheetRow.personId) && Intrinsics.areEqual(oldSheetRow, newSheetRow)) {
                            return true;
                        }
                        return false;
                    } else if (!(oldItem instanceof ListItem.FabSpacerItem)) {
                        throw new NoWhenBranchMatchedException();
                    } else if (newItem instanceof ListItem.FabSpacerItem) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (!(newItem instanceof ListItem.TotalsHeaderItem) || !Intrinsics.areEqual(((ListItem.TotalsHeaderItem) oldItem).columnHeaders, ((ListItem.TotalsHeaderItem) newItem).columnHeaders)) {
                    return false;
                } else {
                    return true;
                }
            }
            // The station is compared with ==, and the rest of the row with its equals.
            case 2: {
                StationRow oldRow = (StationRow) obj;
                StationRow newRow = (StationRow) obj2;
                boolean same = false;
                // StationRow has one handled subtype, and an old row of any other subtype throws.
                if (!(oldRow instanceof StationRow.StationItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                if ((newRow instanceof StationRow.StationItem) && ((StationRow.StationItem) oldRow).station == ((StationRow.StationItem) newRow).station && Intrinsics.areEqual(oldRow, newRow)) {
                    same = true;
                }
                return same;
            }
            case 3: {
                AmmoItemBase oldAmmo = (AmmoItemBase) obj;
                AmmoItemBase newAmmo = (AmmoItemBase) obj2;
                boolean same = false;
                if (!(oldAmmo instanceof AmmoItemBase.AmmoItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Only the ammo value and the selection flag are compared. Example: toggling
                // isSelected on ammo whose value is unchanged keeps the same key in
                // areItemsTheSame, fails here, and so rebinds that one row in place.
                if ((newAmmo instanceof AmmoItemBase.AmmoItem) && Intrinsics.areEqual(((AmmoItemBase.AmmoItem) oldAmmo).ammo, ((AmmoItemBase.AmmoItem) newAmmo).ammo) && ((AmmoItemBase.AmmoItem) oldAmmo).isSelected == ((AmmoItemBase.AmmoItem) newAmmo).isSelected) {
                    same = true;
                }
                return same;
            }
            case 4: {
                GunItem oldGun = (GunItem) obj;
                GunItem newGun = (GunItem) obj2;
                boolean same = false;
                if (!(oldGun instanceof GunItem.GunRow)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Same rule as ammo: the gun name plus the selection flag, so selecting a gun
                // rebinds only its row.
                if ((newGun instanceof GunItem.GunRow) && Intrinsics.areEqual(((GunItem.GunRow) oldGun).gunName, ((GunItem.GunRow) newGun).gunName) && ((GunItem.GunRow) oldGun).isSelected == ((GunItem.GunRow) newGun).isSelected) {
                    same = true;
                }
                return same;
            }
            case 5: {
                ScoringListItem oldItem2 = (ScoringListItem) obj;
                ScoringListItem newItem2 = (ScoringListItem) obj2;
                // A scoring header matches on its score id and then on all its fields.
                if (oldItem2 instanceof ScoringListItem.HeaderItem) {
                    if (!(newItem2 instanceof ScoringListItem.HeaderItem)) {
                        return false;
                    }
                    ScoringListItem.HeaderItem oldHeader = (ScoringListItem.HeaderItem) oldItem2;
                    UUID uuid5 = oldHeader.scoreId;
                    ScoringListItem.HeaderItem newHeader = (ScoringListItem.HeaderItem) newItem2;
                    if (Intrinsics.areEqual(uuid5, newHeader.scoreId) && Intrinsics.areEqual(oldHeader, newHeader)) {
                        return true;
                    }
                    return false;
                } else if (!(oldItem2 instanceof ScoringListItem.ShotItem)) {
                    throw new NoWhenBranchMatchedException();
                } else if (!(newItem2 instanceof ScoringListItem.ShotItem)) {
                    return false;
                } else {
                    ScoringListItem.ShotItem oldShot = (ScoringListItem.ShotItem) oldItem2;
                    int index = oldShot.index;
                    ScoringListItem.ShotItem newShot = (ScoringListItem.ShotItem) newItem2;
                    // A shot matches on its index and then on all its fields.
                    if (index == newShot.index && Intrinsics.areEqual(oldShot, newShot)) {
                        return true;
                    }
                    return false;
                }
            }
            case 6: {
                ListItem2 oldItem3 = (ListItem2) obj;
                ListItem2 newItem3 = (ListItem2) obj2;
                if (oldItem3 instanceof ListItem2.HeaderItem) {
                    if (!(newItem3 instanceof ListItem2.HeaderItem)) {
                        return false;
                    }
                    ListItem2.HeaderItem oldHeader = (ListItem2.HeaderItem) oldItem3;
                    Station station = oldHeader.station;
                    ListItem2.HeaderItem newHeader = (ListItem2.HeaderItem) newItem3;
                    // The station is compared with ==, and the rest of the header must also match.
                    if (station == newHeader.station && Intrinsics.areEqual(oldHeader, newHeader)) {
                        return true;
                    }
                    return false;
                } else if (!(oldItem3 instanceof ListItem2.ShotItem)) {
                    throw new NoWhenBranchMatchedException();
                } else if (!(newItem3 instanceof ListItem2.ShotItem)) {
                    return false;
                } else {
                    ListItem2.ShotItem oldShot = (ListItem2.ShotItem) oldItem3;
                    int index = oldShot.index;
                    ListItem2.ShotItem newShot = (ListItem2.ShotItem) newItem3;
                    if (index == newShot.index && Intrinsics.areEqual(oldShot, newShot)) {
                        return true;
                    }
                    return false;
                }
            }
            case 7: {
                EditStationItem oldItem4 = (EditStationItem) obj;
                EditStationItem newItem4 = (EditStationItem) obj2;
                if (oldItem4 instanceof EditStationItem.HeaderItem) {
                    if (!(newItem4 instanceof EditStationItem.HeaderItem)) {
                        return false;
                    }
                    EditStationItem.HeaderItem oldHeader = (EditStationItem.HeaderItem) oldItem4;
                    List<Station> list = oldHeader.stations;
                    EditStationItem.HeaderItem newHeader = (EditStationItem.HeaderItem) newItem4;
                    // Stations are compared as a whole with equals, together with the selected
                    // station and the label.
                    if (Intrinsics.areEqual(list, newHeader.stations) && oldHeader.selectedStation == newHeader.selectedStation && Intrinsics.areEqual(oldHeader.label, newHeader.label)) {
                        return true;
                    }
                    return false;
                } else if (!(oldItem4 instanceof EditStationItem.ShotsItem)) {
                    throw new NoWhenBranchMatchedException();
                } else if (!(newItem4 instanceof EditStationItem.ShotsItem)) {
                    return false;
                } else {
                    // A shots row depends only on its own fields.
                    if (Intrinsics.areEqual(oldItem4, newItem4)) {
                        return true;
                    }
                    return false;
                }
            }
            case 8: {
                SheetListItem oldItem5 = (SheetListItem) obj;
                SheetListItem newItem5 = (SheetListItem) obj2;
                if (oldItem5 instanceof SheetListItem.HeaderItem) {
                    if (!(newItem5 instanceof SheetListItem.HeaderItem)) {
                        return false;
                    }
                    SheetListItem.HeaderItem oldHeader = (SheetListItem.HeaderItem) oldItem5;
                    UUID uuid6 = oldHeader.sheetId;
                    SheetListItem.HeaderItem newHeader = (SheetListItem.HeaderItem) newItem5;
                    if (Intrinsics.areEqual(uuid6, newHeader.sheetId) && Intrinsics.areEqual(oldHeader, newHeader)) {
                        return true;
                    }
                    return false;
                } else if (oldItem5 instanceof SheetListItem.TotalsHeaderItem) {
                    // A totals header compares its column headers only.
                    if (!(newItem5 instanceof SheetListItem.TotalsHeaderItem) || !Intrinsics.areEqual(((SheetListItem.TotalsHeaderItem) oldItem5).columnHeaders, ((SheetListItem.TotalsHeaderItem) newItem5).columnHeaders)) {
                        return false;
                    }
                    return true;
                } else if (oldItem5 instanceof SheetListItem.TotalsRowItem) {
                    if (!(newItem5 instanceof SheetListItem.TotalsRowItem)) {
                        return false;
                    }
                    SheetListItem.TotalsRowItem oldRow = (SheetListItem.TotalsRowItem) oldItem5;
                    String str = oldRow.personName;
                    SheetListItem.TotalsRowItem newRow = (SheetListItem.TotalsRowItem) newItem5;
                    // Unlike case 1, this totals row matches on the name, then on all its fields.
                    if (Intrinsics.areEqual(str, newRow.personName) && Intrinsics.areEqual(oldRow, newRow)) {
                        return true;
                    }
                    return false;
                } else if (oldItem5 instanceof SheetListItem.RoundHeaderItem) {
                    if (!(newItem5 instanceof SheetListItem.RoundHeaderItem)) {
                        return false;
                    }
                    SheetListItem.RoundHeaderItem oldRoundHeader = (SheetListItem.RoundHeaderItem) oldItem5;
                    UUID uuid7 = oldRoundHeader.roundId;
                    SheetListItem.RoundHeaderItem newRoundHeader = (SheetListItem.RoundHeaderItem) newItem5;
                    // A round header compares only its round id, round number and discipline text,
                    // not its whole equals, so any other field it holds can change without a
                    // rebind.
                    if (Intrinsics.areEqual(uuid7, newRoundHeader.roundId) && oldRoundHeader.roundNumber == newRoundHeader.roundNumber && Intrinsics.areEqual(oldRoundHeader.disciplineText, newRoundHeader.disciplineText)) {
                        return true;
                    }
                    return false;
                } else if (oldItem5 instanceof SheetListItem.RoundRowItem) {
                    if (!(newItem5 instanceof SheetListItem.RoundRowItem)) {
                        return false;
                    }
                    SheetListItem.RoundRowItem oldRoundRow = (SheetListItem.RoundRowItem) oldItem5;
                    UUID uuid8 = oldRoundRow.roundId;
                    SheetListItem.RoundRowItem newRoundRow = (SheetListItem.RoundRowItem) newItem5;
                    // A round row checks round id, person name and total first, so a difference
                    // there ends the comparison early. The row's own equals then decides the rest.
                    if (Intrinsics.areEqual(uuid8, newRoundRow.roundId) && Intrinsics.areEqual(oldRoundRow.personName, newRoundRow.personName) && oldRoundRow.total == newRoundRow.total && Intrinsics.areEqual(oldRoundRow, newRoundRow)) {
                        return true;
                    }
                    return false;
                } else if (!(oldItem5 instanceof SheetListItem.NewRoundButtonItem)) {
                    throw new NoWhenBranchMatchedException();
                } else if (newItem5 instanceof SheetListItem.NewRoundButtonItem) {
                    return true;
                } else {
                    return false;
                }
            }
            // Any type outside 0 to 8 lands here. Person rows compare the person with equals plus
            // the selected and primary flags, so toggling either flag rebinds only that row.
            default: {
                TallaNixItem oldPerson = (TallaNixItem) obj;
                TallaNixItem newPerson = (TallaNixItem) obj2;
                if (!(oldPerson instanceof TallaNixItem.PersonItem)) {
                    throw new NoWhenBranchMatchedException();
                } else if ((newPerson instanceof TallaNixItem.PersonItem) && Intrinsics.areEqual(((TallaNixItem.PersonItem) oldPerson).person, ((TallaNixItem.PersonItem) newPerson).person) && ((TallaNixItem.PersonItem) oldPerson).selected == ((TallaNixItem.PersonItem) newPerson).selected && ((TallaNixItem.PersonItem) oldPerson).primary == ((TallaNixItem.PersonItem) newPerson).primary) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Decides identity: DiffUtil pairs old and new rows whose keys are equal, and only those pairs
     * reach areContentsTheSame. Intrinsics.areEqual counts two null keys as equal.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Identity again, so SIGN_UP and SIGN_IN are always two separate rows.
                return ((AuthAction) obj) == ((AuthAction) obj2);
            case 1: {
                ListItem oldItem = (ListItem) obj;
                ListItem newItem = (ListItem) obj2;
                return Intrinsics.areEqual(oldItem.getItemKey(), newItem.getItemKey());
            }
            case 2: {
                StationRow oldRow = (StationRow) obj;
                StationRow newRow = (StationRow) obj2;
                // Rows pair when their keys are equal by equals. The content check for case 2 then
                // also needs the very same station reference, so an equal but new station object
                // keeps the row and rebinds it.
                if (Intrinsics.areEqual(oldRow.key(), newRow.key())) {
                    return true;
                }
                return false;
            }
            case 3: {
                AmmoItemBase oldAmmo = (AmmoItemBase) obj;
                AmmoItemBase newAmmo = (AmmoItemBase) obj2;
                // Ammo rows are keyed by the ammo value itself, while their content check adds the
                // selection flag.
                return Intrinsics.areEqual(oldAmmo.getAmmo(), newAmmo.getAmmo());
            }
            case 4: {
                GunItem oldGun = (GunItem) obj;
                GunItem newGun = (GunItem) obj2;
                // Gun rows are keyed by gun name, so two guns with the same name would be taken
                // for one entry.
                return Intrinsics.areEqual(oldGun.getGunName(), newGun.getGunName());
            }
            case 5: {
                ScoringListItem oldItem2 = (ScoringListItem) obj;
                ScoringListItem newItem2 = (ScoringListItem) obj2;
                return Intrinsics.areEqual(oldItem2.getKey(), newItem2.getKey());
            }
            case 6: {
                ListItem2 oldItem3 = (ListItem2) obj;
                ListItem2 newItem3 = (ListItem2) obj2;
                return Intrinsics.areEqual(oldItem3.getStableId(), newItem3.getStableId());
            }
            case 7: {
                EditStationItem oldItem4 = (EditStationItem) obj;
                EditStationItem newItem4 = (EditStationItem) obj2;
                // Edit-station items are paired by label, so items that share a label can be
                // matched with each other. The header's content check compares the label again,
                // with its stations and selected station.
                return Intrinsics.areEqual(oldItem4.getLabel(), newItem4.getLabel());
            }
            case 8: {
                SheetListItem oldItem5 = (SheetListItem) obj;
                SheetListItem newItem5 = (SheetListItem) obj2;
                return Intrinsics.areEqual(oldItem5.getStableId(), newItem5.getStableId());
            }
            default: {
                TallaNixItem oldPerson = (TallaNixItem) obj;
                TallaNixItem newPerson = (TallaNixItem) obj2;
                return Intrinsics.areEqual(oldPerson.getStableId(), newPerson.getStableId());
            }
        }
    }
}
