package app.launcher;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

/**
 * Gives the home activity's start and stop callbacks, to which start/stop observers (PromptSettings)
 * are added.
 */
public interface SettingsHost {
    HomeActivityLifecycleCallbacks getSettings();
}
