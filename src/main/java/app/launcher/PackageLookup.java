package app.launcher;

import kotlin.coroutines.Continuation;
import android.content.pm.PackageManager;

public interface PackageLookup {
    /**
     * Returns package details for pkgName using the given PackageManager.
     */
    PackageInfoResult lookup(PackageManager pm, String pkgName);

    /**
     * Suspending lookup; the result arrives through the continuation.
     */
    Object resolveSignature(Continuation cont);
}
