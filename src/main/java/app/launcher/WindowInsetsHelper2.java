/*
 * Clears only the light status bar appearance bit, since the mask limits the change; other system
 * bar appearance bits stay as they are.
 */
package app.launcher;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {

    public static void clearLightSystemBars(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
