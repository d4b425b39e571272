package app.launcher;

import android.content.res.Resources;

/**
 * The resources of an installed package (an icon pack), with its package name for resource
 * lookups by name.
 */
public final class PackageResources {
    public final String packageName;
    public final Resources resources;

    public PackageResources(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }
}
