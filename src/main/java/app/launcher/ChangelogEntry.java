package app.launcher;

import dralalio.launcher.R;

/** One version's line in the changelog dialog: its version code, text and icon. */
public final class ChangelogEntry {
    public final Integer version;
    public final int titleResId;
    public final int iconResId;

    public ChangelogEntry(int version, int titleResId, int iconResId) {
        this.version = version;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    /** The changelog page of this version. */
    public String getLink() {
        return ChangelogSource.LINK + "#" + version;
    }
}
