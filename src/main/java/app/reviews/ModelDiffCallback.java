package app.reviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.events.EventListItem;

import app.newround.CourseListItem;

import app.person.stats.StatsItem;

import app.persons.PersonListItem;

import app.sharecode.Notice;

import app.shots.ShotsListItem;

import app.stations.StationListItem;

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
    * kind is fixed for the callback's lifetime. Values 0 to 9 pick a list type, and any other
    * value, negatives included, falls to the ShotsListItem branch.
    */
   public ModelDiffCallback(final int kind) {
      this.kind = kind;
   }

   /**
    * Identity is decided by each type's own key: stable id, event id text, item id, id or key,
    * depending on kind. Both items are cast to the type that kind implies, so a list holding
    * another type throws ClassCastException here.
    */
   @Override
   public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
      switch (kind) {
         case 0: return Intrinsics.areEqual(((ListItem) oldItem).getStableId(), ((ListItem) newItem).getStableId());
         case 1: {
            EventListItem oid = ((EventListItem) oldItem);
            EventListItem nid = ((EventListItem) newItem);
            // Identity here goes by getEventIdText rather than a stable id. areContentsTheSame
            // compares the id field separately, so two items with equal text but different ids
            // count as the same row with changed contents.
            return Intrinsics.areEqual(oid.getEventIdText(), nid.getEventIdText());
         }
         case 2: return Intrinsics.areEqual(((PersonListItem) oldItem).getStableId(), ((PersonListItem) newItem).getStableId());
         case 3: return Intrinsics.areEqual(((SummaryItem) oldItem).getItemId(), ((SummaryItem) newItem).getItemId());
         case 4: return Intrinsics.areEqual(((CourseListItem) oldItem).getId(), ((CourseListItem) newItem).getId());
         case 5: return Intrinsics.areEqual(((StationListItem) oldItem).getStableId(), ((StationListItem) newItem).getStableId());
         case 6: return Intrinsics.areEqual(((ExportListItem) oldItem).getStableId(), ((ExportListItem) newItem).getStableId());
         case 7: return Intrinsics.areEqual(((Notice) oldItem).getStableId(), ((Notice) newItem).getStableId());
         case 8: return Intrinsics.areEqual(((PeopleItem) oldItem).getId(), ((PeopleItem) newItem).getId());
         case 9: return Intrinsics.areEqual(((StatsItem) oldItem).getKey(), ((StatsItem) newItem).getKey());
         // Reached for every kind outside 0 to 9, not only for one reserved value.
         default: return Intrinsics.areEqual(((ShotsListItem) oldItem).getKey(), ((ShotsListItem) newItem).getKey());
      }
   }

   /**
    * Each case first checks that the new item has the same subtype as the old one, so a subtype
    * change returns false and the row is rebound. An old item of a subtype the case does not list
    * throws NoWhenBranchException instead of returning.
    */
   @Override
   public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
      switch (kind) {
         case 0: {
            ListItem oi = ((ListItem) oldItem);
            ListItem ni = ((ListItem) newItem);

            // The first two conditions are bracketed apart from the third, but && is associative,
            // so all three text fields must still match.
            if (oi instanceof ListItem.TextItem) {
               return (ni instanceof ListItem.TextItem
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).title,
                          ((ListItem.TextItem) ni).title))
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).subtitle,
                          ((ListItem.TextItem) ni).subtitle)
                          && Intrinsics.areEqual(((ListItem.TextItem) oi).detail,
                          ((ListItem.TextItem) ni).detail);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 1: {
            final EventListItem oi = ((EventListItem) oldItem);
            final EventListItem ni = ((EventListItem) newItem);

            if(oi instanceof EventListItem.EventItem) {
                // Status is compared with ==, which is value equality for a primitive and identity
                // for a reference.
                return ni instanceof EventListItem.EventItem
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).id, ((EventListItem.EventItem) ni).id)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).name, ((EventListItem.EventItem) ni).name)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).date, ((EventListItem.EventItem) ni).date)
                           && Intrinsics.areEqual(((EventListItem.EventItem) oi).venue, ((EventListItem.EventItem) ni).venue)
                           && ((EventListItem.EventItem) oi).status == ((EventListItem.EventItem) ni).status;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 2: {
            PersonListItem oi = ((PersonListItem) oldItem);
            PersonListItem ni = ((PersonListItem) newItem);

            if (oi instanceof PersonListItem.PersonItem) {
               return (ni instanceof PersonListItem.PersonItem
                          && Intrinsics.areEqual(((PersonListItem.PersonItem) oi).person,
                          ((PersonListItem.PersonItem) ni).person))
                          && ((PersonListItem.PersonItem) oi).selected == ((PersonListItem.PersonItem) ni).selected;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 3: {
            SummaryItem oi = ((SummaryItem) oldItem);
            SummaryItem ni = ((SummaryItem) newItem);

            // Category headers compare only category, and variant headers compare only variant. A
            // change in any other field they hold does not mark them as changed.
            if (oi instanceof SummaryItem.DisciplineCategoryItem) {
               return (ni instanceof SummaryItem.DisciplineCategoryItem
                          && ((SummaryItem.DisciplineCategoryItem) oi).category == ((SummaryItem.DisciplineCategoryItem) ni).category);
            } else if (oi instanceof SummaryItem.DisciplineVariantItem) {
               return (ni instanceof SummaryItem.DisciplineVariantItem
                          && ((SummaryItem.DisciplineVariantItem) oi).variant == ((SummaryItem.DisciplineVariantItem) ni).variant);
            } else if (oi instanceof SummaryItem.ScoreItem) {
               // Position, expanded and the score counts are all content, so reordering or
               // expanding a score row rebinds it even when the name and score are unchanged.
               return (ni instanceof SummaryItem.ScoreItem
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).id,
                          ((SummaryItem.ScoreItem) ni).id))
                          && ((SummaryItem.ScoreItem) oi).position == ((SummaryItem.ScoreItem) ni).position
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).name,
                          ((SummaryItem.ScoreItem) ni).name)
                          && ((SummaryItem.ScoreItem) oi).score == ((SummaryItem.ScoreItem) ni).score
                          && Intrinsics.areEqual(((SummaryItem.ScoreItem) oi).details,
                          ((SummaryItem.ScoreItem) ni).details)
                          && ((SummaryItem.ScoreItem) oi).hits == ((SummaryItem.ScoreItem) ni).hits
                          && ((SummaryItem.ScoreItem) oi).targets == ((SummaryItem.ScoreItem) ni).targets
                          && ((SummaryItem.ScoreItem) oi).expanded == ((SummaryItem.ScoreItem) ni).expanded;
            } else if (oi instanceof SummaryItem.CourseItem) {
               return ni instanceof SummaryItem.CourseItem
                          && Intrinsics.areEqual(((SummaryItem.CourseItem) oi).name,
                          ((SummaryItem.CourseItem) ni).name)
                          && Intrinsics.areEqual(((SummaryItem.CourseItem) oi).details,
                          ((SummaryItem.CourseItem) ni).details);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 4: {
            CourseListItem oi = ((CourseListItem) oldItem);
            CourseListItem ni = ((CourseListItem) newItem);

            if (oi instanceof CourseListItem.CourseItem) {
               return (ni instanceof CourseListItem.CourseItem
                          && Intrinsics.areEqual(((CourseListItem.CourseItem) oi).name,
                          ((CourseListItem.CourseItem) ni).name))
                          && Intrinsics.areEqual(((CourseListItem.CourseItem) oi).details,
                          ((CourseListItem.CourseItem) ni).details)
                          && ((CourseListItem.CourseItem) oi).selected == ((CourseListItem.CourseItem) ni).selected;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 5: {
            StationListItem oi = ((StationListItem) oldItem);
            StationListItem ni = ((StationListItem) newItem);

            // Position and selected are part of a person's content, so moving or selecting a
            // person rebinds that row even when name and details are unchanged.
            if (oi instanceof StationListItem.PersonItem) {
               return (ni instanceof StationListItem.PersonItem
                          && Intrinsics.areEqual(((StationListItem.PersonItem) oi).id,
                          ((StationListItem.PersonItem) ni).id))
                          && Intrinsics.areEqual(((StationListItem.PersonItem) oi).name,
                          ((StationListItem.PersonItem) ni).name)
                          && ((StationListItem.PersonItem) oi).position == ((StationListItem.PersonItem) ni).position
                          && Intrinsics.areEqual(((StationListItem.PersonItem) oi).details,
                          ((StationListItem.PersonItem) ni).details)
                          && ((StationListItem.PersonItem) oi).selected == ((StationListItem.PersonItem) ni).selected;
            } else if(oi instanceof StationListItem.StationItem) {
               return (ni instanceof StationListItem.StationItem
                          && ((StationListItem.StationItem) oi).station == ((StationListItem.StationItem) ni).station)
                          && Intrinsics.areEqual(((StationListItem.StationItem) oi).name,
                          ((StationListItem.StationItem) ni).name)
                          && Intrinsics.areEqual(((StationListItem.StationItem) oi).details,
                          ((StationListItem.StationItem) ni).details)
                          && ((StationListItem.StationItem) oi).selected == ((StationListItem.StationItem) ni).selected;
            } else if (oi instanceof StationListItem.FooterItem) {
               // Footers carry no compared fields, so any two footers count as equal content.
               return ni instanceof StationListItem.FooterItem;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 6: {
            boolean same;
            // The labelled block lets a full match jump past the fallback. same ends true only
            // when the subtype and both fields match, and every other path reaches same = false.
            compare: {
               ExportListItem oi = ((ExportListItem) oldItem);
               ExportListItem ni = ((ExportListItem) newItem);
               if (oi instanceof ExportListItem.PersonItem) {
                  if (ni instanceof ExportListItem.PersonItem
                         && Intrinsics.areEqual(((ExportListItem.PersonItem) oi).info,
                         ((ExportListItem.PersonItem) ni).info)
                         && ((ExportListItem.PersonItem) oi).checked == ((ExportListItem.PersonItem) ni).checked) {
                     same = true;
                     break compare;
                  }
               } else {
                  // An old item that is neither PersonItem nor SwitchItem throws before any
                  // comparison is tried.
                  if (!(oi instanceof ExportListItem.SwitchItem)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  if (ni instanceof ExportListItem.SwitchItem
                         && Intrinsics.areEqual(((ExportListItem.SwitchItem) oi).label,
                         ((ExportListItem.SwitchItem) ni).label)
                         && ((ExportListItem.SwitchItem) oi).checked == ((ExportListItem.SwitchItem) ni).checked) {
                     same = true;
                     break compare;
                  }
               }

               // Reached when the new item is a different subtype or when either compared field
               // differs.
               same = false;
            }
            return same;
         }
         case 7: {
            Notice oi = ((Notice) oldItem);
            Notice ni = ((Notice) newItem);

            if (oi instanceof Notice.EventHeaderItem) {
               // Status is compared with == while the other fields use Intrinsics.areEqual.
               return (ni instanceof Notice.EventHeaderItem
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).title,
                          ((Notice.EventHeaderItem) ni).title))
                          && ((Notice.EventHeaderItem) oi).status == ((Notice.EventHeaderItem) ni).status
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).subtitle,
                          ((Notice.EventHeaderItem) ni).subtitle)
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).date,
                          ((Notice.EventHeaderItem) ni).date)
                          && Intrinsics.areEqual(((Notice.EventHeaderItem) oi).details,
                          ((Notice.EventHeaderItem) ni).details);
            } else if (oi instanceof Notice.PinnedNotice) {
               return ni instanceof Notice.PinnedNotice
                          && Intrinsics.areEqual(((Notice.PinnedNotice) oi).text,
                          ((Notice.PinnedNotice) ni).text);
            } else if (oi instanceof Notice.CodeItem) {
               return ni instanceof Notice.CodeItem
                          && Intrinsics.areEqual(((Notice.CodeItem) oi).code,
                          ((Notice.CodeItem) ni).code);
            } else if (oi instanceof Notice.ActionItem) {
               return ni instanceof Notice.ActionItem
                          && Intrinsics.areEqual(((Notice.ActionItem) oi).label,
                          ((Notice.ActionItem) ni).label)
                          && ((Notice.ActionItem) oi).enabled == ((Notice.ActionItem) ni).enabled;
            } else if (oi instanceof Notice.ArchivedNotice) {
               return ni instanceof Notice.ArchivedNotice
                          && Intrinsics.areEqual(((Notice.ArchivedNotice) oi).text,
                          ((Notice.ArchivedNotice) ni).text);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         case 8: {
            PeopleItem oi = ((PeopleItem) oldItem);
            PeopleItem ni = ((PeopleItem) newItem);
            // The person is read through the base getPerson getter after the subtype check, so
            // only the person decides equality for this subtype.
            if (oi instanceof PeopleItem.PersonItem) {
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

            // Every stats subtype except the spacer includes discipline, so switching discipline
            // rebinds those rows even when their numbers are identical.
            if (oi instanceof StatsItem.TotalsItem) {
               return ni instanceof StatsItem.TotalsItem
                         && ((StatsItem.TotalsItem) oi).discipline == ((StatsItem.TotalsItem) ni).discipline
                                              && ((StatsItem.TotalsItem) oi).total == ((StatsItem.TotalsItem) ni).total
                                              && ((StatsItem.TotalsItem) oi).hits == ((StatsItem.TotalsItem) ni).hits;
            } else if (oi instanceof StatsItem.GraphItem) {
               return ni instanceof StatsItem.GraphItem
                         && ((StatsItem.GraphItem) oi).discipline == ((StatsItem.GraphItem) ni).discipline
                                              && Intrinsics.areEqual(((StatsItem.GraphItem) oi).points, ((StatsItem.GraphItem) ni).points);
            } else if (oi instanceof StatsItem.TrapStationsItem) {
               return ni instanceof StatsItem.TrapStationsItem
                         && ((StatsItem.TrapStationsItem) oi).discipline == ((StatsItem.TrapStationsItem) ni).discipline
                                              && Intrinsics.areEqual(((StatsItem.TrapStationsItem) oi).stations, ((StatsItem.TrapStationsItem) ni).stations)
                                              && ((StatsItem.TrapStationsItem) oi).count == ((StatsItem.TrapStationsItem) ni).count;
            } else if (oi instanceof StatsItem.SkeetStationsItem) {
               return ni instanceof StatsItem.SkeetStationsItem
                          && ((StatsItem.SkeetStationsItem) oi).discipline == ((StatsItem.SkeetStationsItem) ni).discipline
                                                 && Intrinsics.areEqual(((StatsItem.SkeetStationsItem) oi).stations, ((StatsItem.SkeetStationsItem) ni).stations)
                                                 && ((StatsItem.SkeetStationsItem) oi).count == ((StatsItem.SkeetStationsItem) ni).count;
            } else if (oi instanceof StatsItem.SpacerItem) {
               // Spacers, like footers, always compare equal once both items are spacers.
               return ni instanceof StatsItem.SpacerItem;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
         default: {
            ShotsListItem oi = ((ShotsListItem) oldItem);
            ShotsListItem ni = ((ShotsListItem) newItem);

            if (oi instanceof ShotsListItem.TrapStationsItem) {
               return ni instanceof ShotsListItem.TrapStationsItem && ((ShotsListItem.TrapStationsItem) oi).discipline == ((ShotsListItem.TrapStationsItem) ni).discipline && Intrinsics.areEqual(((ShotsListItem.TrapStationsItem) oi).stations, ((ShotsListItem.TrapStationsItem) ni).stations);
            } else if (oi instanceof ShotsListItem.SkeetStationsItem) {
               return ni instanceof ShotsListItem.SkeetStationsItem && ((ShotsListItem.SkeetStationsItem) oi).discipline == ((ShotsListItem.SkeetStationsItem) ni).discipline && Intrinsics.areEqual(((ShotsListItem.SkeetStationsItem) oi).stations, ((ShotsListItem.SkeetStationsItem) ni).stations);
            } else if (oi instanceof ShotsListItem.StationHeaderItem) {
               // A station header changes when its number or count changes, even if the discipline
               // stays the same.
               return ni instanceof ShotsListItem.StationHeaderItem && ((ShotsListItem.StationHeaderItem) oi).discipline == ((ShotsListItem.StationHeaderItem) ni).discipline && ((ShotsListItem.StationHeaderItem) oi).number == ((ShotsListItem.StationHeaderItem) ni).number && ((ShotsListItem.StationHeaderItem) oi).count == ((ShotsListItem.StationHeaderItem) ni).count;
            } else if (oi instanceof ShotsListItem.TargetDirectionsItem) {
               return ni instanceof ShotsListItem.TargetDirectionsItem && ((ShotsListItem.TargetDirectionsItem) oi).station == ((ShotsListItem.TargetDirectionsItem) ni).station && Intrinsics.areEqual(((ShotsListItem.TargetDirectionsItem) oi).directions, ((ShotsListItem.TargetDirectionsItem) ni).directions);
            } else if (oi instanceof ShotsListItem.ShotItem) {
               // ShotItem compares station, label, index, hit, pair, locked and selected, so
               // toggling hit, locked or selected on one shot rebinds that row.
               return ni instanceof ShotsListItem.ShotItem && ((ShotsListItem.ShotItem) oi).station == ((ShotsListItem.ShotItem) ni).station && Intrinsics.areEqual(((ShotsListItem.ShotItem) oi).label, ((ShotsListItem.ShotItem) ni).label) && ((ShotsListItem.ShotItem) oi).index == ((ShotsListItem.ShotItem) ni).index && ((ShotsListItem.ShotItem) oi).hit == ((ShotsListItem.ShotItem) ni).hit && ((ShotsListItem.ShotItem) oi).pair == ((ShotsListItem.ShotItem) ni).pair && ((ShotsListItem.ShotItem) oi).locked == ((ShotsListItem.ShotItem) ni).locked && ((ShotsListItem.ShotItem) oi).selected == ((ShotsListItem.ShotItem) ni).selected;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         }
      }
   }
}
