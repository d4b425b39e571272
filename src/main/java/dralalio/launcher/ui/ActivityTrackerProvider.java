/*
 * Zero-argument lambda behind BaseLauncherActivity's activityTrackerLazy. On invoke it returns the
 * Koin-bound HomeScreen, found through the component it was built with.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import app.launcher.ComparableUtils;
import app.launcher.HomeScreen;
import kotlin.jvm.internal.Lambda;
public final class ActivityTrackerProvider extends Lambda implements Function0 {
    /**
     * The component is kept so the lookup can run later, when the lazy is first read rather than
     * at construction.
     */
    public final ComponentCallbacks componentCallbacks;
    public ActivityTrackerProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null);
    }
}
