/*
 * Supplies a fixed set of three package names, which IconCache2.themedPackages builds lazily and
 * loadBitmap uses to skip app badges.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

public final class ThemedPackagesSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return CollectionUtils.setOf(new String[]{
                "dralalio.launcher",
                "rk.android.app.shortcutmaker",
                "rk.android.app.themedicons"
        });
    }

    public static final ThemedPackagesSupplier INSTANCE = new ThemedPackagesSupplier();

    public ThemedPackagesSupplier() {
        super(0);
    }
}
