/*
 * Zero-argument lambda behind prefsLazy. On invoke it returns the SharedPreferences bound in Koin,
 * found through the stored component.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class SharedPreferencesProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public SharedPreferencesProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // This instance is what the launch guard reads in onCreate. Without a SharedPreferences
        // binding, that first read fails.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }
}
