package app.launcher;

/**
 * The app's own icon as an item's icon source.
 */
public final class DefaultIconSource extends IconSource {
    public final String packageName;
    public final String resourceName;

    public DefaultIconSource(String packageName, String resourceName) {
        this.packageName = packageName;
        this.resourceName = resourceName;
    }

    @Override
    public String first() {
        return packageName;
    }

    /** The empty kind, which names the app's own icon. */
    @Override
    public String second() {
        return "";
    }

    @Override
    public String third() {
        return resourceName;
    }
}
