/*
 * Supplies the ActivityResultHandler for BaseLauncherActivity's lazy field. The lazy calls invoke
 * on first read, and invoke resolves the handler from Koin through the stored component.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import common.ActivityResultHandler;
import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class ActivityResultHandlerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public ActivityResultHandlerProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Asks Koin for the ActivityResultHandler binding with no qualifier and no parameters. A
        // missing binding fails here, on first read of the lazy.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(ActivityResultHandler.class), null, null);
    }
}
