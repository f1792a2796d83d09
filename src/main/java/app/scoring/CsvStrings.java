/*
 * Appends the text of a string resource as the next column of a CSV row.
 */
package app.scoring;

import android.content.Context;

public final class CsvStrings {
    public static void addResourceColumn(Context context, int resourceId, String msg, CsvWriter.CsvRow row) {
        String value = context.getString(resourceId);
        row.addColumn(value);
    }
}
