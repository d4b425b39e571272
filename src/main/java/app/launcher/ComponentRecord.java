package app.launcher;

import dralalio.launcher.ui.BaseLauncherActivity;

/** What a settings screen's sheets act for (the uninstall sheet's contact item): the activity that shows them. */
public final class ComponentRecord {
    public final BaseLauncherActivity activity;
    /** Shows the sheets. */
    public final ScreenDialogs dialogs;

    public ComponentRecord(BaseLauncherActivity activity, ScreenDialogs dialogs) {
        this.activity = activity;
        this.dialogs = dialogs;
    }
}
