package app.launcher;

/** Where an installed asset pack lies: how it is stored, its path and its assets' path (AssetPackLocation). */
public abstract class PackLocation {
    public abstract int getPackStorageMethod();

    public abstract String getPath();

    public abstract String getAssetsPath();
}
