/*
 * Refreshes the launcher's current screen on each update. The update is cast to Intent, so a
 * non-Intent value throws ClassCastException.
 */
package app.launcher;

import android.content.Intent;

public final class IntentConsumer implements Consumer2 {
    public final Launcher launcher;

    @Override
    public final void accept(Object update) {
        Intent intent = (Intent) update;
        launcher.currentScreen.refresh();
    }

    public IntentConsumer(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
