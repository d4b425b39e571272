package app.launcher;

/** A name and a list of strings read from a parcel by ListHolderCreator. */
public final class ListHolder {
    /** The flag definitions that ColorSpaces reads. */
    public static final java.util.List ITEMS = Constants2.FILES;
    public final String name;
    public final java.util.ArrayList<String> items;

    public ListHolder(String name, java.util.ArrayList<String> items) {
        this.name = name;
        this.items = items;
    }
}
