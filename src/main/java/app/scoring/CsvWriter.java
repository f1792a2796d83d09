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

    /**
     * The rows as CSV text, one line per row ending in CRLF. A value holding a comma, quote or line
     * break is quoted, its quotes doubled; a null value is empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (CsvRow row : rows) {
            for (int i = 0; i < row.columns.size(); i++) {
                String value = row.columns.get(i) == null ? "" : row.columns.get(i);
                builder.append(i > 0 ? "," : "").append(quotePattern.containsMatchIn(value) ? '"' + value.replace("\"", "\"\"") + '"' : value);
            }
            builder.append("\r\n");
        }
        return builder.toString();
    }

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
