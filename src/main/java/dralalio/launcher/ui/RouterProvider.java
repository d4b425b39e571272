/*
 * Lambda behind routerLazy. When invoked it returns the Koin binding for ColorScheme, found
 * through the component given at construction.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import app.launcher.ColorScheme;
import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class RouterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public RouterProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Runs only when the lazy is first read. The activity's getRouter casts the result to
        // ColorScheme.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null);
    }
}
