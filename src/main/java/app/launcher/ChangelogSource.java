/*
 * Keeps the changelog as rows of three ints. parse turns those rows into ChangelogEntry objects in
 * row order, and getEntries builds a new array on each call.
 */
package app.launcher;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

/** The launcher's changelog: each row a version code, its text and its icon. */
public final class ChangelogSource {
    /** The full changelog page. */
    public static final String LINK = "https://homeapp.example/changelog";

    public int[][] getEntries() {
        // The rows are not sorted by version: 905 follows 900 and 800 comes last, and parse keeps
        // this order.
        return new int[][]{
                {900, R.string.changelog_1_9_0, R.drawable.ic_insert_drive_file_24dp},
                {905, R.string.changelog_1_9_5, R.drawable.ic_insert_drive_file_24dp},
                {800, R.string.changelog_1_8_0, R.drawable.ic_insert_drive_file_24dp},
        };
    }

    public static List<ChangelogEntry> parse(int[][] rows) {
        List<ChangelogEntry> entries = new ArrayList<>(rows.length);
        for (int[] row : rows) {
            // Each row needs at least three ints (version, text resource, icon resource), or
            // indexing throws; an empty array gives an empty list.
            entries.add(new ChangelogEntry(row[0], row[1], row[2]));
        }
        return entries;
    }
}
