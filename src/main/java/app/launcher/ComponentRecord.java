package app.launcher;

import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.ui.BaseLauncherActivity;

/** What a settings screen's sheets act for (the uninstall sheet's contact item): the activity that shows them. */
public final class ComponentRecord {
    public final BaseLauncherActivity activity;
    /** Shows the sheets. */
    public final ScreenDialogs dialogs;
    /** The notification onboarding presenter of a screen that shows its cards (ViewClickAction2); null otherwise. */
    public NotificationOnboardingPresenter presenter;

    public ComponentRecord(BaseLauncherActivity activity, ScreenDialogs dialogs) {
        this.activity = activity;
        this.dialogs = dialogs;
    }
}
