package app.launcher;

import kotlin.coroutines.Continuation;
import android.content.pm.PackageManager;

public interface PackageLookup {
    /**
     * Returns package details for pkgName using the given PackageManager.
     */
    IconPackInfo lookup(PackageManager pm, String pkgName);

    /**
     * Suspending lookup; the result arrives through the continuation.
     */
    Object resolveSignature(Continuation cont);

    /** The installed icon packs, as the icon pack picker lists them. */
    java.util.List<IconPackInfo> loadIconPacks();

    /**
     * An icon of the selected pack for item, to offer instead of source (an icon picked from
     * another pack); null when the selected pack has none.
     */
    ResourceIconSource findMatchingIcon(ItemInfo item, IconSource source);
}
