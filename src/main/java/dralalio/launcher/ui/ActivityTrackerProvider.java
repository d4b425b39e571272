package dralalio.launcher.ui;

import android.content.ComponentCallbacks;

import app.launcher.Action;
import app.launcher.ClassRefs;
import app.launcher.ComparableUtils;
import app.launcher.HomeScreen;
import kotlin.jvm.internal.Lambda;
/**
 * Resolves the HomeScreen binding from Koin; its refreshables set is where resumed activities
 * register for refresh.
 */
public final class ActivityTrackerProvider extends Lambda implements Action {
    public final ComponentCallbacks componentCallbacks;
    public ActivityTrackerProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComparableUtils.getKoin(this.componentCallbacks).get(null,
                ClassRefs.getKClass(HomeScreen.class), null);
    }
}
