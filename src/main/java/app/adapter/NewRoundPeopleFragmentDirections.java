/*
 * Describes the two navigation actions leaving the new-round people screen, each pairing a fixed
 * action id with a Bundle of its arguments. ActionToNewPerson carries an optional person, an
 * isAddingToNewRound flag and a title; ActionToUpgrade carries an optional highlighted feature
 * name. Both compare, hash and print their fields as value objects.
 */
package app.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.text.StringAppender;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NewRoundPeopleFragmentDirections {
	public static final class Companion {
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	};

	public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	/**
	 * The Bundle keys are fixed strings separate from the field names, so renaming a field leaves
	 * the keys unchanged.
	 */
	public static final class ActionToNewPerson implements NavDirections {
		public final Person person;

		public final boolean isAddingToNewRound;

		public final String title;

		public ActionToNewPerson(Person person, boolean isAddingToNewRound, String title) {
			this.person = person;
			this.isAddingToNewRound = isAddingToNewRound;
			this.title = title;
		}

		@Override
		public int getActionId() {
			return R.id.action_new_round_people_fragment_to_new_person_fragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			// Person is stored as Parcelable when its class implements it, otherwise as
			// Serializable; the check is on the class, so a null person is still put under
			// "person".
			if (Parcelable.class.isAssignableFrom(Person.class)) {
				bundle.putParcelable("person", this.person);
			} else if (Serializable.class.isAssignableFrom(Person.class)) {
				bundle.putSerializable(
						"person",
						(Serializable) (Object) this.person
				);
			} else {
				// Reached only when Person implements neither interface, and then no argument is
				// written.
				throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(),
						" must implement Parcelable or Serializable or must be an Enum."));
			}
			bundle.putBoolean("isAddingToNewRound", this.isAddingToNewRound);
			// putString accepts null, but hashCode dereferences title, so an instance needs a
			// non-null title to be hashed.
			bundle.putString("title", this.title);
			return bundle;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ActionToNewPerson)) {
				return false;
			}
			ActionToNewPerson actionNewRoundPeopleFragmentToNewPersonFragment = (ActionToNewPerson) obj;
			if (!Intrinsics.areEqual(this.person, actionNewRoundPeopleFragmentToNewPersonFragment.person)) {
				return false;
			}
			if (this.isAddingToNewRound != actionNewRoundPeopleFragmentToNewPersonFragment.isAddingToNewRound) {
				return false;
			}
			if (!Intrinsics.areEqual(this.title, actionNewRoundPeopleFragmentToNewPersonFragment.title)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			Person person2 = this.person;
			// A null person counts as 0; with no person, the flag set and a title hash of 7, the
			// result is ((0 + 1) * 31) + 7 = 38.
			int hashCode = (person2 == null ? 0 : person2.hashCode()) * 31;
			boolean z = this.isAddingToNewRound;
			int i = 1;
			if (!z) {
				i = z ? 1 : 0;
			}
			return ((hashCode + i) * 31) + this.title.hashCode();
		}

		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("ActionNewRoundPeopleFragmentToNewPersonFragment(person=");
			sb.append(this.person);
			sb.append(", isAddingToNewRound=");
			sb.append(this.isAddingToNewRound);
			sb.append(", title=");
			return TextAppender.appendAndGet(sb, this.title, ')');
		}
	}

	public static final class ActionToUpgrade implements NavDirections {
		public final String highlightedFeature;

		/**
		 * highlightedFeature may be null; hashCode then returns 0 and the Bundle stores a null
		 * string.
		 */
		public ActionToUpgrade(String highlightedFeature) {
			this.highlightedFeature = highlightedFeature;
		}

		@Override
		public int getActionId() {
			return R.id.action_new_round_people_fragment_to_upgrade_fragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putString("highlightedFeature", this.highlightedFeature);
			return bundle;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ActionToUpgrade)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.highlightedFeature, ((ActionToUpgrade) obj).highlightedFeature)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			String str = this.highlightedFeature;
			if (str == null) {
				return 0;
			}
			return str.hashCode();
		}

		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("ActionNewRoundPeopleFragmentToUpgradeFragment(highlightedFeature=");
			return StringAppender.appendText(sb, this.highlightedFeature, ')');
		}
	}

}
