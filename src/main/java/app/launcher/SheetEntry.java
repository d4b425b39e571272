package app.launcher;

/** A row of a sheet: its title (IconTextBinder shows it beside the row's icon). */
public class SheetEntry {
    public final CharSequence title;

    public SheetEntry(CharSequence title) {
        this.title = title;
    }
}
