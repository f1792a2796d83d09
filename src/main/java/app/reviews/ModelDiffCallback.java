/*
 * Compares list items for a RecyclerView DiffUtil pass, with one callback class covering eleven
 * item families chosen by the integer kind given at construction. areItemsTheSame decides row
 * identity by each family's id or key. areContentsTheSame, which DiffUtil calls only for pairs
 * already judged the same item, compares the fields each subclass shows. Both methods cast the
 * untyped items straight to the family selected by kind, so every item handed to one instance must
 * belong to that family or the cast throws ClassCastException. In areContentsTheSame, an old item
 * of an unlisted subclass raises NoWhenBranchMatchedException, while a new item of a different
 * subclass just yields false.
 */
package app.reviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.events.EventListItem;

import app.newround.CourseListItem;

import app.person.stats.StatsItem;

import app.sharecode.Notice;

import app.shots.ShotsListItem;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import newround.summary.SummaryItem;

import people.PeopleItem;

import ui.export.ExportListItem;

/** Shared callback for the various diff callbacks */
public final class ModelDiffCallback extends DiffUtil.ItemCallback<Object> {
   /** Selects which list item type this callback compares. */
   public final int kind;
   /**
    * kind is fixed for the instance's lifetime because the field is final and set only here.
    * Values 0 to 9 pick the matching case in both methods, and any other value, such as -1 or 12,
    * falls to the default branch and treats items as ShotsListItem. No range check is made, so a
    * wrong kind only shows up as a ClassCastException once DiffUtil calls one of the methods.
    */
   public ModelDiffCallback(final int kind) {
      this.kind = kind;
   }

   /**
    * Decides whether two items stand for the same row, so DiffUtil can match moves and choose
    * which pairs go on to areContentsTheSame. Each branch casts both items to the family for kind
    * and compares one identifier with Intrinsics.areEqual, which treats two nulls as equal and
    * otherwise calls equals on the old value. For example, two ids that are both null match, while
    * null against a non-null id does not. No subclass is inspected here, so items of different
    * subclasses with equal ids count as the same row.
    */
   @Override
   public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
      // This switch must use the same numbering as the one in areContentsTheSame, since DiffUtil
      // pairs the two calls; a family moved to another number in only one method would have its
      // items cast to the wrong type.
      switch (kind) {
         // Kind 0 is this package's ListItem, keyed by getStableId.
         case 0: return Intrinsics.areEqual(((ListItem) oldItem).getStableId(), ((ListItem) newItem).getStableId());
         case 1: {
            EventListItem oid = ((EventListItem) oldItem);
            EventListItem nid = ((EventListItem) newItem);
            // Identity here goes by getEventIdText rather than a stable id. areContentsTheSame
            // compares the eventId field separately, so two items with equal text but different ids
            // count as the same row with changed contents.
            return Intrinsics.areEqual(oid.getEventIdText(), nid.getEventIdText());
         }
         // Kinds 2 and 5 name ListItem types from other packages in full, which keeps them apart
         // from the unqualified ListItem of kind 0; both are keyed by getStableId, as is
         // ExportListItem for kind 6.
         case 2: return Intrinsics.areEqual(((app.adapter.ListItem) oldItem).getStableId(), ((app.adapter.ListItem) newItem).getStableId());
         case 3: return Intrinsics.areEqual(((SummaryItem) oldItem).getItemId(), ((SummaryItem) newItem).getItemId());
         case 4: return Intrinsics.areEqual(((CourseListItem) oldItem).getId(), ((CourseListItem) newItem).getId());
         case 5: return Intrinsics.areEqual(((app.scorepage.ListItem) oldItem).getStableId(), ((app.scorepage.ListItem) newItem).getStableId());
         case 6: return Intrinsics.areEqual(((ExportListItem) oldItem).getStableId(), ((ExportListItem) newItem).getStableId());
         // Kinds 7, 9 and the default compare a getKey value, while kinds 3, 4 and 8 compare
         // getItemId or getId.
         case 7: return Intrinsics.areEqual(((Notice) oldItem).getKey(), ((Notice) newItem).getKey());
         case 8: return Intrinsics.areEqual(((PeopleItem) oldItem).getId(), ((PeopleItem) newItem).getId());
         case 9: return Intrinsics.areEqual(((StatsItem) oldItem).getKey(), ((StatsItem) newItem).getKey());
         // default covers every kind outside 0 to 9, not only 10.
         default: return Intrinsics.areEqual(((ShotsListItem) oldItem).getKey(), ((ShotsListItem) newItem).getKey());
      }
   }

   /**
    * Returns false when a row must be rebound. Each case casts to the kind's family and branches
    * on the old item's subclass. It then requires the new item to be that same subclass before
    * comparing fields, so an id kept across a change of subclass reads as changed content.
    */
   @Override
   public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
      switch (kind) {
         case 0: {
            ListItem oi = ((ListItem) oldItem);
            ListItem ni = ((ListItem) newItem);

            // Only TextItem is handled; an old item of another subclass reaches the throw below
            // even when the new item is a TextItem.
            if (oi instanceof ListItem.TextItem) {
               // title, subtitle and detail must all match; for example a changed detail with the
               // same title and subtitle returns false and the row is rebound.
               return (ni instanceof ListItem.TextItem
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).title,
                          ((ListItem.TextItem) ni).title))
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).subtitle,
                          ((ListItem.TextItem) ni).subtitle)
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).detail,
                          ((ListItem.TextItem) ni).detail);
            } else {
               // Thrown during the diff computation, so it propagates out of DiffUtil instead of
               // being counted as a difference.
               throw new NoWhenBranchMatchedException();
            }
         }
         case 1: {
            final EventListItem oi = ((EventListItem) oldItem);
            final EventListItem ni = ((EventListItem) newItem);

            // An old EventItem is compared on five fields; any other old subclass throws.
            if(oi instanceof EventListItem.EventItem) {
                // isShared is compared with ==, which is value equality for a primitive and identity
                // for a reference.
                return ni instanceof EventListItem.EventItem
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).eventId, ((EventListItem.EventItem) ni).eventId)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).title, ((EventListItem.EventItem) ni).title)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).dateText, ((EventListItem.EventItem) ni).dateText)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).location, ((EventListItem.EventItem) ni).location)
                           && ((EventListItem.EventItem) oi).isShared == ((EventListItem.EventItem) ni).isShared;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 2: {
            app.adapter.ListItem oi = ((app.adapter.ListItem) oldItem);
            app.adapter.ListItem ni = ((app.adapter.ListItem) newItem);

            if (oi instanceof app.adapter.ListItem.PersonItem) {
               // A PersonItem matches when the person value is equal by equals and the selection
               // flag is unchanged, so toggling selection alone rebinds the row.
               return (ni instanceof app.adapter.ListItem.PersonItem
                          && Intrinsics.areEqual(((app.adapter.ListItem.PersonItem) oi).person,
                          ((app.adapter.ListItem.PersonItem) ni).person))
                          && ((app.adapter.ListItem.PersonItem) oi).isSelected == ((app.adapter.ListItem.PersonItem) ni).isSelected;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         // Kind 3 has four subclasses; the old item's subclass picks which fields are compared,
         // and a subclass outside these four throws.
         case 3: {
            SummaryItem oi = ((SummaryItem) oldItem);
            SummaryItem ni = ((SummaryItem) newItem);

            // Category headers compare only the category, and variant headers only the discipline. A
            // change in any other field they hold does not mark them as changed.
            if (oi instanceof SummaryItem.DisciplineCategoryItem) {
               return (ni instanceof SummaryItem.DisciplineCategoryItem
                          && ((SummaryItem.DisciplineCategoryItem) oi).getDisciplineCategory() == ((SummaryItem.DisciplineCategoryItem) ni).getDisciplineCategory());
            } else if (oi instanceof SummaryItem.DisciplineVariantItem) {
               return (ni instanceof SummaryItem.DisciplineVariantItem
                          && ((SummaryItem.DisciplineVariantItem) oi).getDiscipline() == ((SummaryItem.DisciplineVariantItem) ni).getDiscipline());
            } else if (oi instanceof SummaryItem.ScoreItem) {
               // First station, discipline, gauge and handicap distance are all content, so changing
               // any of them rebinds a score row even when the name and totals are unchanged.
               return (ni instanceof SummaryItem.ScoreItem
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).getScoreId(),
                          ((SummaryItem.ScoreItem) ni).getScoreId()))
                          && ((SummaryItem.ScoreItem) oi).getFirstStation() == ((SummaryItem.ScoreItem) ni).getFirstStation()
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).getPersonName(),
                          ((SummaryItem.ScoreItem) ni).getPersonName())
                          && ((SummaryItem.ScoreItem) oi).getPersonIsClubMember() == ((SummaryItem.ScoreItem) ni).getPersonIsClubMember()
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).getTotalsStats(),
                          ((SummaryItem.ScoreItem) ni).getTotalsStats())
                          && ((SummaryItem.ScoreItem) oi).getGauge() == ((SummaryItem.ScoreItem) ni).getGauge()
                          && ((SummaryItem.ScoreItem) oi).getHandicapDistance() == ((SummaryItem.ScoreItem) ni).getHandicapDistance()
                          && ((SummaryItem.ScoreItem) oi).getDiscipline() == ((SummaryItem.ScoreItem) ni).getDiscipline();
            } else if (oi instanceof SummaryItem.CourseItem) {
               // A CourseItem here matches on its title and subtitle text alone.
               return ni instanceof SummaryItem.CourseItem
                          && Intrinsics.areEqual(((SummaryItem.CourseItem) oi).getTitleText(),
                          ((SummaryItem.CourseItem) ni).getTitleText())
                          && Intrinsics.areEqual(((SummaryItem.CourseItem) oi).getSubtitleText(),
                          ((SummaryItem.CourseItem) ni).getSubtitleText());
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 4: {
            CourseListItem oi = ((CourseListItem) oldItem);
            CourseListItem ni = ((CourseListItem) newItem);

            if (oi instanceof CourseListItem.CourseItem) {
               // Kind 4 handles only CourseItem; its selection flag is part of the content, so
               // selecting a course rebinds the row without changing its id.
               return (ni instanceof CourseListItem.CourseItem
                          && Intrinsics.areEqual(((CourseListItem.CourseItem) oi).titleText,
                          ((CourseListItem.CourseItem) ni).titleText))
                          && Intrinsics.areEqual(((CourseListItem.CourseItem) oi).subtitleText,
                          ((CourseListItem.CourseItem) ni).subtitleText)
                          && ((CourseListItem.CourseItem) oi).isSelected == ((CourseListItem.CourseItem) ni).isSelected;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 5: {
            app.scorepage.ListItem oi = ((app.scorepage.ListItem) oldItem);
            app.scorepage.ListItem ni = ((app.scorepage.ListItem) newItem);

            // Club membership and the editing flag are part of a person's content, so changing
            // either rebinds that row even when name and total are unchanged.
            if (oi instanceof app.scorepage.ListItem.PersonItem) {
               return (ni instanceof app.scorepage.ListItem.PersonItem
                          && Intrinsics.areEqual(((app.scorepage.ListItem.PersonItem) oi).scoreID,
                          ((app.scorepage.ListItem.PersonItem) ni).scoreID))
                          && Intrinsics.areEqual(((app.scorepage.ListItem.PersonItem) oi).personName,
                          ((app.scorepage.ListItem.PersonItem) ni).personName)
                          && ((app.scorepage.ListItem.PersonItem) oi).isClubMember == ((app.scorepage.ListItem.PersonItem) ni).isClubMember
                          && Intrinsics.areEqual(((app.scorepage.ListItem.PersonItem) oi).totalText,
                          ((app.scorepage.ListItem.PersonItem) ni).totalText)
                          && ((app.scorepage.ListItem.PersonItem) oi).isEditing == ((app.scorepage.ListItem.PersonItem) ni).isEditing;
            } else if(oi instanceof app.scorepage.ListItem.StationItem) {
               // A StationItem compares the station, its number text, its shot-count text and the
               // editing flag.
               return (ni instanceof app.scorepage.ListItem.StationItem
                          && ((app.scorepage.ListItem.StationItem) oi).station == ((app.scorepage.ListItem.StationItem) ni).station)
                          && Intrinsics.areEqual(((app.scorepage.ListItem.StationItem) oi).stationNumberText,
                          ((app.scorepage.ListItem.StationItem) ni).stationNumberText)
                          && Intrinsics.areEqual(((app.scorepage.ListItem.StationItem) oi).numberOfShotsText,
                          ((app.scorepage.ListItem.StationItem) ni).numberOfShotsText)
                          && ((app.scorepage.ListItem.StationItem) oi).isEditing == ((app.scorepage.ListItem.StationItem) ni).isEditing;
            } else if (oi instanceof app.scorepage.ListItem.FooterItem) {
               // Any two FooterItems are equal, so a footer row is never rebound through this
               // check.
               return ni instanceof app.scorepage.ListItem.FooterItem;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         // Kind 6 builds its answer in the labelled block compare: each matching branch sets same
         // to true and breaks out, and any failed match falls through to the single same = false
         // assignment after the branches.
         case 6: {
            boolean same;
            compare: {
               ExportListItem oi = ((ExportListItem) oldItem);
               ExportListItem ni = ((ExportListItem) newItem);
               // Example: an old PersonItem with isSelected true against a new PersonItem with the
               // same personInfo and isSelected false fails the condition, skips the break, and
               // ends with same = false.
               if (oi instanceof ExportListItem.PersonItem) {
                  if (ni instanceof ExportListItem.PersonItem
                         && Intrinsics.areEqual(((ExportListItem.PersonItem) oi).personInfo,
                         ((ExportListItem.PersonItem) ni).personInfo)
                         && ((ExportListItem.PersonItem) oi).isSelected == ((ExportListItem.PersonItem) ni).isSelected) {
                     same = true;
                     break compare;
                  }
               } else {
                  // The throw depends only on the old item; an old SwitchItem against a new
                  // PersonItem is not an error and gives false.
                  if (!(oi instanceof ExportListItem.SwitchItem)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  if (ni instanceof ExportListItem.SwitchItem
                         && Intrinsics.areEqual(((ExportListItem.SwitchItem) oi).optionTitle,
                         ((ExportListItem.SwitchItem) ni).optionTitle)
                         && ((ExportListItem.SwitchItem) oi).isEnabled == ((ExportListItem.SwitchItem) ni).isEnabled) {
                     same = true;
                     break compare;
                  }
               }

               same = false;
            }
            // same is assigned on every path that reaches here, because each branch either breaks
            // after setting true or falls to the false assignment.
            return same;
         }
         case 7: {
            Notice oi = ((Notice) oldItem);
            Notice ni = ((Notice) newItem);

            // Kind 7 covers five Notice subclasses; the header compares its group count both as a
            // number and as text, so a change to either rebinds it.
            if (oi instanceof Notice.EventHeaderItem) {
               // numberOfGroups is compared with == while the other fields use Intrinsics.areEqual.
               return (ni instanceof Notice.EventHeaderItem
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).title,
                          ((Notice.EventHeaderItem) ni).title))
                          && ((Notice.EventHeaderItem) oi).numberOfGroups == ((Notice.EventHeaderItem) ni).numberOfGroups
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).location,
                          ((Notice.EventHeaderItem) ni).location)
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).dateText,
                          ((Notice.EventHeaderItem) ni).dateText)
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).numberOfGroupsText,
                          ((Notice.EventHeaderItem) ni).numberOfGroupsText);
            } else if (oi instanceof Notice.PinnedNotice) {
               // PinnedNotice and ArchivedNotice compare only their title.
               return ni instanceof Notice.PinnedNotice
                          && Intrinsics.areEqual(((Notice.PinnedNotice) oi).title,
                          ((Notice.PinnedNotice) ni).title);
            } else if (oi instanceof Notice.CodeItem) {
               // A CodeItem matches when its code value is equal.
               return ni instanceof Notice.CodeItem
                          && Intrinsics.areEqual(((Notice.CodeItem) oi).code,
                          ((Notice.CodeItem) ni).code);
            } else if (oi instanceof Notice.ActionItem) {
               // isLastItem counts as content, so an action row that stops or starts being last is
               // rebound even with the same text.
               return ni instanceof Notice.ActionItem
                          && Intrinsics.areEqual(((Notice.ActionItem) oi).actionText,
                          ((Notice.ActionItem) ni).actionText)
                          && ((Notice.ActionItem) oi).isLastItem == ((Notice.ActionItem) ni).isLastItem;
            } else if (oi instanceof Notice.ArchivedNotice) {
               return ni instanceof Notice.ArchivedNotice
                          && Intrinsics.areEqual(((Notice.ArchivedNotice) oi).title,
                          ((Notice.ArchivedNotice) ni).title);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 8: {
            PeopleItem oi = ((PeopleItem) oldItem);
            PeopleItem ni = ((PeopleItem) newItem);
            if (oi instanceof PeopleItem.PersonItem) {
               // Kind 8 handles only PersonItem; the person is read through getPerson on the
               // PeopleItem type after the subclass check and compared with equals.
               return ni instanceof PeopleItem.PersonItem
                         && Intrinsics.areEqual(((PeopleItem) oi).getPerson(),
                         ((PeopleItem) ni).getPerson());
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 9: {
            StatsItem oi = ((StatsItem) oldItem);
            StatsItem ni = ((StatsItem) newItem);

            if (oi instanceof StatsItem.TotalsItem) {
               // Every StatsItem branch except the spacer first requires the same discipline;
               // totals then compare mean total and mean percentage with ==.
               return ni instanceof StatsItem.TotalsItem
                         && ((StatsItem.TotalsItem) oi).discipline == ((StatsItem.TotalsItem) ni).discipline
                                              && ((StatsItem.TotalsItem) oi).meanTotal == ((StatsItem.TotalsItem) ni).meanTotal
                                              && ((StatsItem.TotalsItem) oi).meanPercentage == ((StatsItem.TotalsItem) ni).meanPercentage;
            } else if (oi instanceof StatsItem.GraphItem) {
               // yValues is compared with equals, so whether a freshly built but equal value
               // counts as unchanged depends on that type's equality.
               return ni instanceof StatsItem.GraphItem
                         && ((StatsItem.GraphItem) oi).discipline == ((StatsItem.GraphItem) ni).discipline
                                              && Intrinsics.areEqual(((StatsItem.GraphItem) oi).yValues, ((StatsItem.GraphItem) ni).yValues);
            } else if (oi instanceof StatsItem.TrapStationsItem) {
               // Station items also compare isUnlocked, so a change of that flag alone rebinds the
               // row even with unchanged percentages.
               return ni instanceof StatsItem.TrapStationsItem
                         && ((StatsItem.TrapStationsItem) oi).discipline == ((StatsItem.TrapStationsItem) ni).discipline
                                              && Intrinsics.areEqual(((StatsItem.TrapStationsItem) oi).stationToMeanPercentage, ((StatsItem.TrapStationsItem) ni).stationToMeanPercentage)
                                              && ((StatsItem.TrapStationsItem) oi).isUnlocked == ((StatsItem.TrapStationsItem) ni).isUnlocked;
            } else if (oi instanceof StatsItem.SkeetStationsItem) {
               return ni instanceof StatsItem.SkeetStationsItem
                          && ((StatsItem.SkeetStationsItem) oi).discipline == ((StatsItem.SkeetStationsItem) ni).discipline
                                                 && Intrinsics.areEqual(((StatsItem.SkeetStationsItem) oi).stationToMeanPercentage, ((StatsItem.SkeetStationsItem) ni).stationToMeanPercentage)
                                                 && ((StatsItem.SkeetStationsItem) oi).isUnlocked == ((StatsItem.SkeetStationsItem) ni).isUnlocked;
            } else if (oi instanceof StatsItem.SpacerItem) {
               // Two SpacerItems always match.
               return ni instanceof StatsItem.SpacerItem;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         // Reached for any kind outside 0 to 9, this branch handles five ShotsListItem subclasses.
         default: {
            ShotsListItem oi = ((ShotsListItem) oldItem);
            ShotsListItem ni = ((ShotsListItem) newItem);

            if (oi instanceof ShotsListItem.TrapStationsItem) {
               // Unlike the StatsItem station items of kind 9, these station items compare only
               // discipline and the per-station map, with no unlock flag.
               return ni instanceof ShotsListItem.TrapStationsItem && ((ShotsListItem.TrapStationsItem) oi).discipline == ((ShotsListItem.TrapStationsItem) ni).discipline && Intrinsics.areEqual(((ShotsListItem.TrapStationsItem) oi).stationToMeanPercentage, ((ShotsListItem.TrapStationsItem) ni).stationToMeanPercentage);
            } else if (oi instanceof ShotsListItem.SkeetStationsItem) {
               return ni instanceof ShotsListItem.SkeetStationsItem && ((ShotsListItem.SkeetStationsItem) oi).discipline == ((ShotsListItem.SkeetStationsItem) ni).discipline && Intrinsics.areEqual(((ShotsListItem.SkeetStationsItem) oi).stationToMeanPercentage, ((ShotsListItem.SkeetStationsItem) ni).stationToMeanPercentage);
            } else if (oi instanceof ShotsListItem.StationHeaderItem) {
               // A station header changes when its station or target-directions flag changes, even if the discipline
               // stays the same.
               return ni instanceof ShotsListItem.StationHeaderItem && ((ShotsListItem.StationHeaderItem) oi).discipline == ((ShotsListItem.StationHeaderItem) ni).discipline && ((ShotsListItem.StationHeaderItem) oi).station == ((ShotsListItem.StationHeaderItem) ni).station && ((ShotsListItem.StationHeaderItem) oi).isSectionWithTargetDirections == ((ShotsListItem.StationHeaderItem) ni).isSectionWithTargetDirections;
            } else if (oi instanceof ShotsListItem.TargetDirectionsItem) {
               // TargetDirectionsItem compares station and the per-direction map but not
               // discipline, so two such rows differing only in discipline count as unchanged.
               return ni instanceof ShotsListItem.TargetDirectionsItem && ((ShotsListItem.TargetDirectionsItem) oi).station == ((ShotsListItem.TargetDirectionsItem) ni).station && Intrinsics.areEqual(((ShotsListItem.TargetDirectionsItem) oi).targetDirectionToMeanPercentage, ((ShotsListItem.TargetDirectionsItem) ni).targetDirectionToMeanPercentage);
            } else if (oi instanceof ShotsListItem.ShotItem) {
               // ShotItem compares station, shot text, attempts, hits, mean percentage, last-row and
               // secondary flags, so a change in any of them rebinds that row.
               return ni instanceof ShotsListItem.ShotItem && ((ShotsListItem.ShotItem) oi).station == ((ShotsListItem.ShotItem) ni).station && Intrinsics.areEqual(((ShotsListItem.ShotItem) oi).shotText, ((ShotsListItem.ShotItem) ni).shotText) && ((ShotsListItem.ShotItem) oi).numberOfAttempts == ((ShotsListItem.ShotItem) ni).numberOfAttempts && ((ShotsListItem.ShotItem) oi).numberOfHits == ((ShotsListItem.ShotItem) ni).numberOfHits && ((ShotsListItem.ShotItem) oi).meanPercentage == ((ShotsListItem.ShotItem) ni).meanPercentage && ((ShotsListItem.ShotItem) oi).isLastRow == ((ShotsListItem.ShotItem) ni).isLastRow && ((ShotsListItem.ShotItem) oi).isSecondary == ((ShotsListItem.ShotItem) ni).isSecondary;
            } else {
               // An old item of any other ShotsListItem subclass ends here.
               throw new NoWhenBranchMatchedException();
            }
         }
      }
   }
}
