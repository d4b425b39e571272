package app.launcher;

import dralalio.launcher.dialog.ItemPickerActions;

/**
 * The services HomeScreen.toggleHiddenApps opens the hidden apps page with, resolved together
 * through Koin (HomeScreenFactory): the launcher state that tells whether any app is hidden, the
 * dialog manager for the "no hidden apps" message, what the hidden apps page is built from, the
 * analytics the opening is logged to, and the onboarding flags (the hide apps step counts as done
 * once the page was opened).
 */
public final class HomePresenter {
    public final LauncherState launcherState;
    public final ItemPickerActions selectionState;
    public final HiddenAppsConfig hiddenAppsConfig;
    public final Analytics eventBus;
    public final FlagController settings;

    public HomePresenter(LauncherState launcherState, ItemPickerActions selectionState,
            HiddenAppsConfig hiddenAppsConfig, Analytics eventBus, FlagController settings) {
        this.launcherState = launcherState;
        this.selectionState = selectionState;
        this.hiddenAppsConfig = hiddenAppsConfig;
        this.eventBus = eventBus;
        this.settings = settings;
    }
}
