package app.launcher;

/** One icon of an icon pack: the name of its drawable (an appfilter entry); a CollectionLoader stores them. */
public final class IconEntry {
    public final String name;

    public IconEntry(String name) {
        this.name = name;
    }
}
