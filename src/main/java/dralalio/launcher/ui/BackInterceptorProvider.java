/*
 * Zero-argument lambda behind backInterceptorLazy. When invoked it resolves the ClickEvent
 * instance from Koin, using the component given at construction.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import app.launcher.ClickEvent;
import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class BackInterceptorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public BackInterceptorProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Koin is asked for the ClickEvent type with no qualifier or parameters. The result is
        // returned untyped, so the caller must cast it.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(ClickEvent.class), null, null);
    }
}
