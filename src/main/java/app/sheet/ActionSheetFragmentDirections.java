/*
 * Builds the navigation requests that lead from the action sheet screen to the export, new round
 * people, new sheet, share code, sign in, sign up, sk tr round, sp round pager and upgrade
 * screens. Every nested direction class implements NavDirections. It keeps the values given to its
 * constructor in final fields. getActionId returns a fixed action resource id, and getArguments
 * packs the values into a new Bundle under fixed keys, which the navigation library reads when the
 * direction is passed to navigate. equals, hashCode and toString work on those same fields, so two
 * directions built from equal values compare equal.
 */
package app.sheet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;


import java.io.Serializable;

import app.text.StringAppender;

/**
 * Holds no instance state of its own; its members are the Companion field and the nested direction
 * and companion types.
 */
public final class ActionSheetFragmentDirections {
   /**
    * Created once, with a null marker that the Companion constructor ignores.
    */
   public static final ActionSheetFragmentDirections.Companion Companion = new ActionSheetFragmentDirections.Companion(null);

   /**
    * Carries the event, the sheet and the sharing medium string to the export screen.
    */
   public static final class ActionSheetFragmentToExportFragment implements NavDirections {
      public final Event event;
      public final Sheet sheet;
      public final String sharingMedium;

      /**
       * Stores the references as given, with no null checks or copies, so a null only surfaces
       * later, for example in hashCode.
       */
      public ActionSheetFragmentToExportFragment(Event event, Sheet sheet, String sharingMedium) {
         this.event = event;
         this.sheet = sheet;
         this.sharingMedium = sharingMedium;
      }

      @Override
      public int getActionId() {
         // This id must match an action defined on the action sheet destination in the navigation
         // graph, because the navigation library looks the action up by this id when navigate is
         // called.
         return R.id.action_sheet_fragment_to_export_fragment;
      }

      @Override
      public Bundle getArguments() {
         // A fresh Bundle is made on every call, so changing a returned bundle never affects this
         // object or later calls.
         Bundle bundle = new Bundle();
         // The test is on the declared class Event, not on the instance, so every call takes the
         // same branch; Parcelable wins when Event implements both interfaces.
         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            // Reached only when Event is not Parcelable; if it is not Serializable either,
            // building the arguments fails with UnsupportedOperationException instead of storing a
            // value the bundle cannot hold.
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Casting through Object lets this compile whatever interfaces Event declares, and the
            // check above keeps the cast from failing at run time.
            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         // The sheet follows the same Parcelable-first rule; the order of the puts does not matter
         // because readers fetch values by key.
         if (Parcelable.class.isAssignableFrom(Sheet.class)) {
            bundle.putParcelable("sheet", (Parcelable)this.sheet);
         } else {
            if (!Serializable.class.isAssignableFrom(Sheet.class)) {
               throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("sheet", (Serializable)(Object)this.sheet);
         }

         // putString stores a null medium as a null entry, so the key is still present.
         bundle.putString("sharingMedium", this.sharingMedium);
         return bundle;
      }

      /**
       * Compares the fields in order with Intrinsics.areEqual, which treats two nulls as equal and
       * otherwise calls equals on the first value; the first differing field returns false.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToExportFragment)) {
            return false;
         } else {
            ActionSheetFragmentDirections.ActionSheetFragmentToExportFragment action = (ActionSheetFragmentDirections.ActionSheetFragmentToExportFragment)other;
            if (!Intrinsics.areEqual(this.event, action.event)) {
               return false;
            } else if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.sharingMedium, action.sharingMedium);
            }
         }
      }

      public int hashCode() {
         // Combines the field hashes by multiplying by 31: hashes 2, 3 and 5 give (2*31+3)*31+5 =
         // 2020. A null sheet counts as 0, but hashCode is called directly on event and
         // sharingMedium, so both must be non-null here.
         return (this.event.hashCode() * 31 + (this.sheet == null ? 0 : this.sheet.hashCode())) * 31 + this.sharingMedium.hashCode();
      }

      public String toString() {
         // Prints the fields in declaration order; the builder, the last value and the closing
         // paren go to TextAppender.appendAndGet, whose result is returned.
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToExportFragment(event=");
         builder.append(this.event);
         builder.append(", sheet=");
         builder.append(this.sheet);
         builder.append(", sharingMedium=");
         return TextAppender.appendAndGet(builder, this.sharingMedium, ')');
      }
   }

   /**
    * Carries the sheet and the event to the new round people screen.
    */
   public static final class ActionSheetFragmentToNewRoundPeopleFragment implements NavDirections {
      public final Sheet sheet;
      public final Event event;

      public ActionSheetFragmentToNewRoundPeopleFragment(Sheet sheet, Event event) {
         this.sheet = sheet;
         this.event = event;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_new_round_people_fragment;
      }

      @Override
      public Bundle getArguments() {
         // Uses the same Parcelable-first packing as the export direction, under the keys sheet
         // and event, and writes no other entries.
         Bundle bundle = new Bundle();
         if (Parcelable.class.isAssignableFrom(Sheet.class)) {
            bundle.putParcelable("sheet", (Parcelable)this.sheet);
         } else {
            if (!Serializable.class.isAssignableFrom(Sheet.class)) {
               throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("sheet", (Serializable)(Object)this.sheet);
         }

         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         return bundle;
      }

      /**
       * The sheet is compared before the event, and a difference in either returns false.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToNewRoundPeopleFragment)) {
            return false;
         } else {
            ActionSheetFragmentDirections.ActionSheetFragmentToNewRoundPeopleFragment action = (ActionSheetFragmentDirections.ActionSheetFragmentToNewRoundPeopleFragment)other;
            if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.event, action.event);
            }
         }
      }

      public int hashCode() {
         // A null sheet hashes to 0, so a sheet hash of 0 and an event hash of 7 give 0*31+7 = 7;
         // hashCode is called directly on event, so event must be non-null.
         int sheetHash;
         if (this.sheet == null) {
            sheetHash = 0;
         } else {
            sheetHash = this.sheet.hashCode();
         }

         return sheetHash * 31 + this.event.hashCode();
      }

      public String toString() {
         // Built entirely here: the field values with their labels, then the closing paren.
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToNewRoundPeopleFragment(sheet=");
         builder.append(this.sheet);
         builder.append(", event=");
         builder.append(this.event);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Carries an existing sheet, the event and a title to the new sheet screen.
    */
   public static final class ActionSheetFragmentToNewSheetFragment implements NavDirections {
      public final Sheet existingSheet;
      public final Event event;
      public final String title;

      public ActionSheetFragmentToNewSheetFragment(Sheet existingSheet, Event event, String title) {
         this.existingSheet = existingSheet;
         this.event = event;
         this.title = title;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_new_sheet_fragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // This is the one object argument in this file that never throws: if Sheet is neither
         // Parcelable nor Serializable, nothing is stored and the existingSheet key is absent from
         // the bundle.
         if (Parcelable.class.isAssignableFrom(Sheet.class)) {
            bundle.putParcelable("existingSheet", (Parcelable)this.existingSheet);
         } else if (Serializable.class.isAssignableFrom(Sheet.class)) {
            bundle.putSerializable("existingSheet", (Serializable)(Object)this.existingSheet);
         }

         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         // The title is stored as given, null included.
         bundle.putString("title", this.title);
         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToNewSheetFragment)) {
            return false;
         } else {
            ActionSheetFragmentDirections.ActionSheetFragmentToNewSheetFragment action = (ActionSheetFragmentDirections.ActionSheetFragmentToNewSheetFragment)other;
            if (!Intrinsics.areEqual(this.existingSheet, action.existingSheet)) {
               return false;
            } else if (!Intrinsics.areEqual(this.event, action.event)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.title, action.title);
            }
         }
      }

      public int hashCode() {
         // existingSheet may be null and then counts as 0, while event and title are hashed
         // directly; hashes 0, 4 and 9 give (0*31+4)*31+9 = 133.
         int sheetHash;
         if (this.existingSheet == null) {
            sheetHash = 0;
         } else {
            sheetHash = this.existingSheet.hashCode();
         }

         return (sheetHash * 31 + this.event.hashCode()) * 31 + this.title.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToNewSheetFragment(existingSheet=");
         builder.append(this.existingSheet);
         builder.append(", event=");
         builder.append(this.event);
         builder.append(", title=");
         // Ends with TextAppender.appendAndGet on the builder, the title and ')', as the export
         // direction does.
         return TextAppender.appendAndGet(builder, this.title, ')');
      }
   }

   /**
    * Carries only the event to the share code screen.
    */
   public static final class ActionSheetFragmentToShareCodeFragment implements NavDirections {
      public final Event event;

      public ActionSheetFragmentToShareCodeFragment(Event event) {
         this.event = event;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_share_code_fragment;
      }

      @Override
      public Bundle getArguments() {
         // Writes only the event key; the bundle has no other entries.
         Bundle bundle = new Bundle();
         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToShareCodeFragment)) {
            return false;
         } else {
            // Equality depends only on the event, compared with the null-tolerant
            // Intrinsics.areEqual.
            return Intrinsics.areEqual(this.event, ((ActionSheetFragmentDirections.ActionSheetFragmentToShareCodeFragment)other).event);
         }
      }

      public int hashCode() {
         // Returns the event's own hash, so equal events give equal hashes; the event must be
         // non-null because its hashCode is called directly.
         return this.event.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToShareCodeFragment(event=");
         builder.append(this.event);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Carries an email string to the sign in screen; strings go straight into the bundle, so no
    * type check is needed.
    */
   public static final class ActionSheetFragmentToSignInFragment implements NavDirections {
      public final String email;

      public ActionSheetFragmentToSignInFragment(String email) {
         this.email = email;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_sign_in_fragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // A null email is stored under the key as null.
         bundle.putString("email", this.email);
         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToSignInFragment)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.email, ((ActionSheetFragmentDirections.ActionSheetFragmentToSignInFragment)other).email);
         }
      }

      public int hashCode() {
         // Returns the email's hash, so the email must be non-null here.
         return this.email.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToSignInFragment(email=");
         return TextAppender.appendAndGet(builder, this.email, ')');
      }
   }

   /**
    * Carries only the onboarding flag to the sign up screen.
    */
   public static final class ActionSheetFragmentToSignUpFragment implements NavDirections {
      public final boolean isOnboarding;

      public ActionSheetFragmentToSignUpFragment(boolean isOnboarding) {
         this.isOnboarding = isOnboarding;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_sign_up_fragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // Stored as a primitive, so the destination always finds true or false under this key,
         // never null.
         bundle.putBoolean("isOnboarding", this.isOnboarding);
         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToSignUpFragment)) {
            return false;
         } else {
            // A primitive comparison, so there is no null case.
            return this.isOnboarding == ((ActionSheetFragmentDirections.ActionSheetFragmentToSignUpFragment)other).isOnboarding;
         }
      }

      public int hashCode() {
         // true hashes to 1 and false to 0, so the two possible directions get different hashes.
         byte hash;
         if (this.isOnboarding) {
            hash = 1;
         } else {
            hash = 0;
         }

         return hash;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToSignUpFragment(isOnboarding=");
         // Appends the flag as true or false, followed by ')'.
         return builder.append(this.isOnboarding).append(')').toString();
      }
   }

   /**
    * Carries a round, a sheet and the event to the sk tr round screen.
    */
   public static final class ActionSheetFragmentToSkTrRoundFragment implements NavDirections {
      public final Round round;
      public final Sheet sheet;
      public final Event event;

      public ActionSheetFragmentToSkTrRoundFragment(Round round, Sheet sheet, Event event) {
         this.round = round;
         this.sheet = sheet;
         this.event = event;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_sk_tr_round_fragment;
      }

      @Override
      public Bundle getArguments() {
         // Packs three objects with the Parcelable-first rule. If round's type supports neither
         // interface, the exception is thrown before the sheet and event are added, and the partly
         // filled bundle is never returned.
         Bundle bundle = new Bundle();
         if (Parcelable.class.isAssignableFrom(Round.class)) {
            bundle.putParcelable("round", (Parcelable)this.round);
         } else {
            if (!Serializable.class.isAssignableFrom(Round.class)) {
               throw new UnsupportedOperationException(Round.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("round", (Serializable)(Object)this.round);
         }

         if (Parcelable.class.isAssignableFrom(Sheet.class)) {
            bundle.putParcelable("sheet", (Parcelable)this.sheet);
         } else {
            if (!Serializable.class.isAssignableFrom(Sheet.class)) {
               throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("sheet", (Serializable)(Object)this.sheet);
         }

         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToSkTrRoundFragment)) {
            return false;
         } else {
            ActionSheetFragmentDirections.ActionSheetFragmentToSkTrRoundFragment action = (ActionSheetFragmentDirections.ActionSheetFragmentToSkTrRoundFragment)other;
            if (!Intrinsics.areEqual(this.round, action.round)) {
               return false;
            } else if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.event, action.event);
            }
         }
      }

      public int hashCode() {
         // All three fields are hashed directly, so none may be null here; hashes 2, 3 and 5 give
         // (2*31+3)*31+5 = 2020.
         return (this.round.hashCode() * 31 + this.sheet.hashCode()) * 31 + this.event.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToSkTrRoundFragment(round=");
         builder.append(this.round);
         builder.append(", sheet=");
         builder.append(this.sheet);
         builder.append(", event=");
         builder.append(this.event);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Carries a sheet, a round index and the event to the sp round pager screen.
    */
   public static final class ActionSheetFragmentToSpRoundPagerFragment implements NavDirections {
      public final Sheet sheet;
      /**
       * Stored as given; no range check is made here.
       */
      public final int roundIndex;
      public final Event event;

      public ActionSheetFragmentToSpRoundPagerFragment(Sheet sheet, int roundIndex, Event event) {
         this.sheet = sheet;
         this.roundIndex = roundIndex;
         this.event = event;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_sp_round_pager_fragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if (Parcelable.class.isAssignableFrom(Sheet.class)) {
            bundle.putParcelable("sheet", (Parcelable)this.sheet);
         } else {
            if (!Serializable.class.isAssignableFrom(Sheet.class)) {
               throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("sheet", (Serializable)(Object)this.sheet);
         }

         // The int sits between the two object entries, which is harmless because readers fetch by
         // key, and an int entry can never be null.
         bundle.putInt("roundIndex", this.roundIndex);
         if (Parcelable.class.isAssignableFrom(Event.class)) {
            bundle.putParcelable("event", (Parcelable)this.event);
         } else {
            if (!Serializable.class.isAssignableFrom(Event.class)) {
               throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("event", (Serializable)(Object)this.event);
         }

         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToSpRoundPagerFragment)) {
            return false;
         } else {
            ActionSheetFragmentDirections.ActionSheetFragmentToSpRoundPagerFragment action = (ActionSheetFragmentDirections.ActionSheetFragmentToSpRoundPagerFragment)other;
            if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
               return false;
            } else if (this.roundIndex != action.roundIndex) {
               return false;
            } else {
               return Intrinsics.areEqual(this.event, action.event);
            }
         }
      }

      public int hashCode() {
         // A sheet hash of 4, an index of 2 and an event hash of 7 give (4*31+2)*31+7 = 3913;
         // because each field has its own position, exchanging the values between fields changes
         // the result.
         return (this.sheet.hashCode() * 31 + this.roundIndex) * 31 + this.event.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToSpRoundPagerFragment(sheet=");
         builder.append(this.sheet);
         builder.append(", roundIndex=");
         builder.append(this.roundIndex);
         builder.append(", event=");
         builder.append(this.event);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Carries an optional feature name to the upgrade screen.
    */
   public static final class ActionSheetFragmentToUpgradeFragment implements NavDirections {
      public final String highlightedFeature;

      public ActionSheetFragmentToUpgradeFragment(String highlightedFeature) {
         this.highlightedFeature = highlightedFeature;
      }

      @Override
      public int getActionId() {
         return R.id.action_sheet_fragment_to_upgrade_fragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // A null feature name is stored as null, and the key is still present.
         bundle.putString("highlightedFeature", this.highlightedFeature);
         return bundle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionSheetFragmentDirections.ActionSheetFragmentToUpgradeFragment)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.highlightedFeature, ((ActionSheetFragmentDirections.ActionSheetFragmentToUpgradeFragment)other).highlightedFeature);
         }
      }

      public int hashCode() {
         // A null feature name hashes to 0, which agrees with equals, where two nulls compare
         // equal.
         String feature = this.highlightedFeature;
         int hash;
         if (feature == null) {
            hash = 0;
         } else {
            hash = this.highlightedFeature.hashCode();
         }

         return hash;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder("ActionSheetFragmentToUpgradeFragment(highlightedFeature=");
         // Finishes with StringAppender.appendText rather than TextAppender, passing the builder,
         // the feature name and ')'.
         return StringAppender.appendText(builder, this.highlightedFeature, ')');
      }
   }

   /**
    * An empty holder that backs the Companion field; its constructor ignores the marker argument.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
