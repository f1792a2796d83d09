/*
 * Reads the sheet screen's arguments from a navigation Bundle and holds them as a sheet and an
 * event. fromBundle is the entry point. For each key it rejects a missing key, a type that can be
 * neither parcelled nor serialized, and a null value, in that order, and only then builds the
 * instance. equals, hashCode and toString work on both fields.
 */
package app.sheet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;


import java.io.Serializable;
import java.util.Objects;

public final class SheetFragmentArgs implements NavArgs {
   public static final SheetFragmentArgs.Companion Companion = new SheetFragmentArgs.Companion(null);
   public final Sheet sheet;
   public final Event event;

   public SheetFragmentArgs(Sheet sheet, Event event) {
      this.sheet = sheet;
      this.event = event;
   }

   public static final SheetFragmentArgs fromBundle(Bundle bundle) {
      Objects.requireNonNull(Companion);
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Setting this class's loader lets the bundle unparcel the app's model classes, such as
      // Sheet, when they are read below.
      bundle.setClassLoader(SheetFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("sheet")) {
         throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
      }

      // Checks the declared type rather than the stored value, so when Sheet supports neither
      // interface every bundle fails the same way.
      if (!Parcelable.class.isAssignableFrom(Sheet.class) && !Serializable.class.isAssignableFrom(Sheet.class)) {
         throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      // The cast expects the key to hold a Sheet, and a value of another type throws
      // ClassCastException; a key that is present but holds null is rejected next, with its own
      // message.
      Sheet sheet = (Sheet)bundle.get("sheet");
      if (sheet == null) {
         throw new IllegalArgumentException("Argument \"sheet\" is marked as non-null but was passed a null value.");
      }

      // The event goes through the same three checks as the sheet: key present, type supported,
      // value non-null.
      if (!bundle.containsKey("event")) {
         throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
      }

      if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
         throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      Event event = (Event)bundle.get("event");
      if (event == null) {
         throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
      }

      return new SheetFragmentArgs(sheet, event);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SheetFragmentArgs)) {
         return false;
      } else {
         SheetFragmentArgs args = (SheetFragmentArgs)other;
         if (!Intrinsics.areEqual(this.sheet, args.sheet)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.event, args.event);
         }
      }
   }

   public int hashCode() {
      // Both fields are non-null when the instance is built by fromBundle; hashes 2 and 3 give
      // 2*31+3 = 65.
      return this.sheet.hashCode() * 31 + this.event.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SheetFragmentArgs(sheet=");
      builder.append(this.sheet);
      builder.append(", event=");
      builder.append(this.event);
      builder.append(')');
      return builder.toString();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
