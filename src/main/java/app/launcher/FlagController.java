package app.launcher;

/**
 * Service the notification settings set flags through (see NotificationSettingsView.setFlag).
 */
public interface FlagController {
    /** Clears the pro bundle's done flag, so the pro tip bundle card shows again. */
    void clearProBundleFlag();

    /** Clears the onboarding bundle's done flag, so the onboarding tip bundle shows again. */
    void disableOnboardingBundle();

    /** Marks the given onboarding step flags as done (HomeScreen: 8, the hide apps step). */
    void enableFlag(long flags);
}
