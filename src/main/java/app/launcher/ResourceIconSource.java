package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * An icon source whose icon is a drawable resource of an installed icon pack.
 */
public abstract class ResourceIconSource extends IconSource {
    /** The drawable, or null when the pack or the resource is gone. */
    public abstract Drawable loadDrawable(AssistantRepository iconPacks);

    /** The drawable's resource name in its pack. */
    public abstract String name();
}
