/*
 * Loads an icon from an icon pack: it resolves the pack by type, then looks up the drawable named
 * iconId in that pack's resources, returning null when the pack, the name or the resource is
 * missing; the four strings also back the accessors.
 */
package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * An icon chosen from an icon pack: the drawable named {@code iconId} in the pack {@code type}.
 */
public final class ComponentIconSource extends ResourceIconSource {
    public final String type;
    public final String iconId;
    public final String packageName;
    public final String resourceName;

    public ComponentIconSource(String type, String iconId, String packageName, String resourceName) {
        this.type = type;
        this.iconId = iconId;
        this.packageName = packageName;
        this.resourceName = resourceName;
    }

    @Override
    public Drawable loadDrawable(AssistantRepository iconPacks) {
        PackageResources pack = iconPacks.resolvePackage(type);
        if (pack == null) {
            return null;
        }
        // getIdentifier gives 0 when the pack has no drawable by that name.
        int id = pack.resources.getIdentifier(iconId, "drawable", pack.packageName);
        if (id == 0) {
            return null;
        }
        // An id that was found can still fail to load; that also yields null.
        try {
            return pack.resources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public String name() {
        return iconId;
    }

    @Override
    public String first() {
        return packageName;
    }

    @Override
    public String second() {
        return type;
    }

    @Override
    public String third() {
        return resourceName;
    }
}
