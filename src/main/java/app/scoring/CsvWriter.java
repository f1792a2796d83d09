package app.scoring;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;

public final class CsvWriter {
    public static final CsvWriterCompanion Companion = new CsvWriterCompanion(null);
    // Matches the characters that require a CSV value to be quoted.
    public static final Regex quotePattern = new Regex("[,\"\n\r]");
    /**
     * Rows and their columns keep insertion order, and column values are stored exactly as given,
     * null included.
     */
    public final List<CsvRow> rows = new ArrayList<>();

    public static final class CsvRow {
        public final List<String> columns = new ArrayList<>();

        public final void addColumn(String columnValue) {
            this.columns.add(columnValue);
        }
    }

    public static final class CsvWriterCompanion {
        public CsvWriterCompanion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
