package app.launcher;

/**
 * Where an item's icon comes from: three strings, the item's package, the icon pack ("" for the
 * app's own icon, "~dots~" for the built-in pack, otherwise the pack's package) and the item's
 * resource name. The sources are LabeledStrings, DefaultIconSource and ResourceIconSource.
 */
public abstract class IconSource {
    public abstract String first();

    public abstract String second();

    public abstract String third();
}
