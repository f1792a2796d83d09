/*
 * Builds the navigation requests that leave the event screen, one NavDirections class per
 * destination: sheet, new-round people, export, upgrade, sign-up, sign-in, new event and share
 * code. Each class takes its arguments in final fields when it is constructed. getActionId returns
 * a fixed action id, and getArguments packs the fields into a fresh Bundle under fixed string
 * keys. A model object goes in as a Parcelable when its class implements Parcelable, else as a
 * Serializable, and otherwise getArguments throws. equals, hashCode and toString cover exactly the
 * fields each class holds, so two requests with equal arguments compare equal.
 */
package ui.home.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A container only: the outer class has no instance members, and each destination is a nested
 * final class built directly with its arguments.
 */
public final class EventFragmentDirections {
	/**
	 * Companion entry with no members; its tag class has nothing but a constructor that ignores
	 * its marker argument.
	 */
	public static final CompanionConstructorTag Companion = new CompanionConstructorTag(null);

	public static final class CompanionConstructorTag {
		public CompanionConstructorTag(DefaultConstructorMarker marker) {
		}
	}

	/**
	 * Request to open one sheet of an event. hashCode dereferences both sheet and event, so
	 * neither may be null when the action is hashed.
	 */
	public static final class ToSheetAction implements NavDirections {
		public final Sheet sheet;
		public final Event event;

		/**
		 * Builds a new Bundle on every call, so callers can change the result without affecting
		 * this action. The receiving destination gets this Bundle as its arguments, so these key
		 * strings are the names it must look up.
		 */
		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			// The test is on the class, not the instance, so for a given Sheet class the same
			// branch is taken every time, even when the field is null. If Sheet implements neither
			// interface, getArguments throws UnsupportedOperationException and returns no Bundle.
			if (Parcelable.class.isAssignableFrom(Sheet.class)) {
				result.putParcelable("sheet", (Parcelable) this.sheet);
			} else if (Serializable.class.isAssignableFrom(Sheet.class)) {
				// Casting through Object lets the cast compile even when Sheet is not statically
				// known to be Serializable.
				result.putSerializable("sheet", (Serializable) (Object) this.sheet);
			} else {
				throw new UnsupportedOperationException(
						Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			if (Parcelable.class.isAssignableFrom(Event.class)) {
				result.putParcelable("event", (Parcelable) this.event);
			} else if (Serializable.class.isAssignableFrom(Event.class)) {
				result.putSerializable("event", (Serializable) (Object) this.event);
			} else {
				throw new UnsupportedOperationException(
						Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			return result;
		}

		@Override
		public int getActionId() {
			// Fixed id of the navigation-graph action to the sheet destination; the navigation
			// library uses it together with getArguments.
			return R.id.action_event_fragment_to_sheet_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToSheetAction)) {
				return false;
			}
			ToSheetAction action = (ToSheetAction) other;
			// Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
			// order of these checks only decides which mismatch is found first.
			if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.event, action.event)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Uses the usual fold with multiplier 31: a sheet hash of 2 and an event hash of 5
			// give 2 * 31 + 5 = 67.
			int result = this.sheet.hashCode() * 31;
			return this.event.hashCode() + result;
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToSheetFragment(sheet=" + this.sheet + ", event=" + this.event + ")";
		}

		/**
		 * Stores the references as given, with no null checks, so the nullability rules above are
		 * left to callers.
		 */
		public ToSheetAction(Sheet sheet, Event event) {
			this.sheet = sheet;
			this.event = event;
		}
	}

	/**
	 * Same argument shape as the sheet action but aimed at the new-round people destination. Here
	 * sheet may be null, and hashCode hashes it as 0; event is still dereferenced.
	 */
	public static final class ToNewRoundPeopleAction implements NavDirections {
		public final Sheet sheet;
		public final Event event;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			if (Parcelable.class.isAssignableFrom(Sheet.class)) {
				result.putParcelable("sheet", (Parcelable) this.sheet);
			} else if (Serializable.class.isAssignableFrom(Sheet.class)) {
				result.putSerializable("sheet", (Serializable) (Object) this.sheet);
			} else {
				throw new UnsupportedOperationException(
						Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			if (Parcelable.class.isAssignableFrom(Event.class)) {
				result.putParcelable("event", (Parcelable) this.event);
			} else if (Serializable.class.isAssignableFrom(Event.class)) {
				result.putSerializable("event", (Serializable) (Object) this.event);
			} else {
				throw new UnsupportedOperationException(
						Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_new_round_people_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToNewRoundPeopleAction)) {
				return false;
			}
			ToNewRoundPeopleAction action = (ToNewRoundPeopleAction) other;
			if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.event, action.event)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			Sheet sheet = this.sheet;
			// A null sheet contributes 0, so with an event hash of 5 the result is simply 5.
			int result = (sheet == null ? 0 : sheet.hashCode()) * 31;
			return this.event.hashCode() + result;
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToNewRoundPeopleFragment(sheet=" + this.sheet + ", event=" + this.event + ")";
		}

		public ToNewRoundPeopleAction(Sheet sheet, Event event) {
			this.sheet = sheet;
			this.event = event;
		}
	}

	/**
	 * Export request carrying the event, an optional sheet and a sharingMedium string. Bundle
	 * entries are looked up by key, so writing event before sheet here has no effect on the
	 * reader.
	 */
	public static final class ToExportAction implements NavDirections {
		public final Event event;
		public final Sheet sheet;
		public final String sharingMedium;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			if (Parcelable.class.isAssignableFrom(Event.class)) {
				result.putParcelable("event", (Parcelable) this.event);
			} else if (Serializable.class.isAssignableFrom(Event.class)) {
				result.putSerializable("event", (Serializable) (Object) this.event);
			} else {
				throw new UnsupportedOperationException(
						Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			if (Parcelable.class.isAssignableFrom(Sheet.class)) {
				result.putParcelable("sheet", (Parcelable) this.sheet);
			} else if (Serializable.class.isAssignableFrom(Sheet.class)) {
				result.putSerializable("sheet", (Serializable) (Object) this.sheet);
			} else {
				throw new UnsupportedOperationException(
						Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// putString also stores a null value, so a null sharingMedium reaches the destination
			// as a null string. hashCode dereferences it, however, so it must be non-null for
			// hashing.
			result.putString("sharingMedium", this.sharingMedium);
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_export_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToExportAction)) {
				return false;
			}
			ToExportAction action = (ToExportAction) other;
			if (!Intrinsics.areEqual(this.event, action.event)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sheet, action.sheet)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sharingMedium, action.sharingMedium)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the three fields in order: an event hash of 1, a null sheet and a medium hash
			// of 2 give (1 * 31 + 0) * 31 + 2 = 963.
			int result = this.event.hashCode() * 31;
			Sheet sheet = this.sheet;
			int withSheet = (result + (sheet == null ? 0 : sheet.hashCode())) * 31;
			return this.sharingMedium.hashCode() + withSheet;
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToExportFragment(event=" + this.event + ", sheet=" + this.sheet + ", sharingMedium=" + this.sharingMedium + ")";
		}

		public ToExportAction(Event event, Sheet sheet, String sharingMedium) {
			this.event = event;
			this.sheet = sheet;
			this.sharingMedium = sharingMedium;
		}
	}

	/**
	 * Upgrade request carrying only highlightedFeature, which may be null: equals and hashCode
	 * both tolerate null, and a null feature hashes to 0.
	 */
	public static final class ToUpgradeAction implements NavDirections {
		public final String highlightedFeature;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			result.putString("highlightedFeature", this.highlightedFeature);
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_upgrade_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToUpgradeAction)) {
				return false;
			}
			ToUpgradeAction action = (ToUpgradeAction) other;
			if (!Intrinsics.areEqual(this.highlightedFeature, action.highlightedFeature)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			String highlightedFeature = this.highlightedFeature;
			return highlightedFeature == null ? 0 : highlightedFeature.hashCode();
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToUpgradeFragment(highlightedFeature=" + this.highlightedFeature + ")";
		}

		public ToUpgradeAction(String highlightedFeature) {
			this.highlightedFeature = highlightedFeature;
		}
	}

	public static final class ToSignUpAction implements NavDirections {
		public final boolean isOnboarding;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			// putBoolean stores a primitive, so the destination always finds a value under
			// isOnboarding.
			result.putBoolean("isOnboarding", this.isOnboarding);
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_sign_up_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToSignUpAction)) {
				return false;
			}
			ToSignUpAction action = (ToSignUpAction) other;
			return this.isOnboarding == action.isOnboarding;
		}

		@Override
		public int hashCode() {
			// Maps the flag to 1 when true and 0 when false; both arms of the ternary give the
			// same value, so these are the only two possible hashes.
			int onboarding = this.isOnboarding ? 1 : 0;
			return onboarding != 0 ? 1 : onboarding;
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToSignUpFragment(isOnboarding=" + this.isOnboarding + ")";
		}

		public ToSignUpAction(boolean isOnboarding) {
			this.isOnboarding = isOnboarding;
		}
	}

	/**
	 * Sign-in request carrying an email under the key email. hashCode dereferences it, so it must
	 * be non-null when hashed.
	 */
	public static final class ToSignInAction implements NavDirections {
		public final String email;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			result.putString("email", this.email);
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_sign_in_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToSignInAction)) {
				return false;
			}
			ToSignInAction action = (ToSignInAction) other;
			if (!Intrinsics.areEqual(this.email, action.email)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return this.email.hashCode();
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToSignInFragment(email=" + this.email + ")";
		}

		public ToSignInAction(String email) {
			this.email = email;
		}
	}

	/**
	 * New-event request. existingEvent may be null and hashes as 0, while title is dereferenced in
	 * hashCode and must be non-null there.
	 */
	public static final class ToNewEventAction implements NavDirections {
		public final Event existingEvent;
		public final String title;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			// Uses the key existingEvent, not event, so the destination must read it under that
			// name.
			if (Parcelable.class.isAssignableFrom(Event.class)) {
				result.putParcelable("existingEvent", (Parcelable) this.existingEvent);
			} else if (Serializable.class.isAssignableFrom(Event.class)) {
				result.putSerializable("existingEvent", (Serializable) (Object) this.existingEvent);
			} else {
				throw new UnsupportedOperationException(
						Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			result.putString("title", this.title);
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_new_event_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToNewEventAction)) {
				return false;
			}
			ToNewEventAction action = (ToNewEventAction) other;
			if (!Intrinsics.areEqual(this.existingEvent, action.existingEvent)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.title, action.title)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			Event existingEvent = this.existingEvent;
			int result = (existingEvent == null ? 0 : existingEvent.hashCode()) * 31;
			// With a null existingEvent the hash reduces to the title's own hash.
			return this.title.hashCode() + result;
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToNewEventFragment(existingEvent=" + this.existingEvent + ", title=" + this.title + ")";
		}

		public ToNewEventAction(Event existingEvent, String title) {
			this.existingEvent = existingEvent;
			this.title = title;
		}
	}

	/**
	 * Share-code request carrying only the event; its hash is the event's own hash, so event must
	 * be non-null when hashed.
	 */
	public static final class ToShareCodeAction implements NavDirections {
		public final Event event;

		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			if (Parcelable.class.isAssignableFrom(Event.class)) {
				result.putParcelable("event", (Parcelable) this.event);
			} else if (Serializable.class.isAssignableFrom(Event.class)) {
				result.putSerializable("event", (Serializable) (Object) this.event);
			} else {
				throw new UnsupportedOperationException(
						Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			return result;
		}

		@Override
		public int getActionId() {
			return R.id.action_event_fragment_to_share_code_fragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ToShareCodeAction)) {
				return false;
			}
			ToShareCodeAction action = (ToShareCodeAction) other;
			if (!Intrinsics.areEqual(this.event, action.event)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return this.event.hashCode();
		}

		@Override
		public String toString() {
			return "ActionEventFragmentToShareCodeFragment(event=" + this.event + ")";
		}

		public ToShareCodeAction(Event event) {
			this.event = event;
		}
	}
}
