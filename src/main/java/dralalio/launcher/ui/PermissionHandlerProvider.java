/*
 * Zero-argument lambda behind permissionHandlerLazy. On invoke it returns the Koin-bound
 * AuthStore, which receives permission results.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import app.launcher.AuthStore;
import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class PermissionHandlerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public PermissionHandlerProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Resolved with no qualifier or parameters. onRequestPermissionsResult casts the result to
        // AuthStore before calling it.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null);
    }
}
