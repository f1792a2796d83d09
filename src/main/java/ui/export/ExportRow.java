package ui.export;

/**
 * A row of the export list that can be selected.
 */
public abstract class ExportRow {
    public final boolean selected;

    public ExportRow(boolean selected) {
        this.selected = selected;
    }
}
