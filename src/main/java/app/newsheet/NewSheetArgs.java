/*
 * Holds the three values the new-sheet screen receives and rebuilds them from a navigation Bundle.
 * fromBundle checks each key before reading it, but the public constructor accepts any values,
 * including nulls. equals, hashCode and toString cover all three fields, so two argument sets are
 * equal when their event, sheet and title each compare equal.
 */
package app.newsheet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import java.util.Objects;

/**
 * Arguments of the new-sheet screen, as ActionSheetFragmentToNewSheetFragment writes them: the
 * event, the sheet to edit under "existingSheet" (null to create one) and the screen title.
 */
public final class NewSheetArgs implements NavArgs {
    public final Event event;
    public final Sheet sheet;
    public final String title;

    public NewSheetArgs(Event event, Sheet sheet, String title) {
        this.event = event;
        this.sheet = sheet;
        this.title = title;
    }

    /**
     * A missing key throws, as does a null event or title; existingSheet may hold null.
     */
    public static NewSheetArgs fromBundle(Bundle bundle) {
        // Values read by bundle.get below are unmarshalled with this app's class loader rather
        // than the bundle's default one.
        bundle.setClassLoader(NewSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("existingSheet")) {
            throw new IllegalArgumentException("Required argument \"existingSheet\" is missing and does not have an android:defaultValue");
        }
        // The key must be present, but its value may be null, which means a new sheet; a non-null
        // value that is not a Sheet fails the cast with ClassCastException.
        Sheet sheet = (Sheet) bundle.get("existingSheet");
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        Event event = (Event) bundle.get("event");
        if (event == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString returns null for a value of another type, so a non-String title is
        // rejected below as if it were null.
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        return new NewSheetArgs(event, sheet, title);
    }

    public Event getEvent() {
        return event;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewSheetArgs)) {
            return false;
        }
        NewSheetArgs that = (NewSheetArgs) other;
        // Objects.equals makes two null sheets compare equal, so two new-sheet argument sets can
        // match.
        return Objects.equals(event, that.event) && Objects.equals(sheet, that.sheet) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null sheet of a new-sheet argument set.
        return Objects.hash(event, sheet, title);
    }

    @Override
    public String toString() {
        return "NewSheetArgs(event=" + event + ", sheet=" + sheet + ", title=" + title + ')';
    }
}
