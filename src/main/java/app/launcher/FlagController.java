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

    /** Whether the step of this flag may show: its done bit is clear and its condition holds. */
    boolean isFlagEnabled(long flag);

    /** Writes the current onboarding flags to the preferences. */
    void saveFlags();

    /** Sets the done flags that follow from the current settings (first start, restore). */
    void applyDefaultFlags();

    /** applyDefaultFlags under the name BackupController uses, once its load is done. */
    default void markReady() {
        applyDefaultFlags();
    }

    /** The pro bundle was asked for: marks it done, or for free users hides the pro steps. */
    void onProBundleRequested();

    /** Weather was set up: the weather step is done once the weather shows. */
    void onWeatherRequested();

    /** Clears the wellbeing opt-in step's done flag, so it can show again. */
    void clearWellbeingFlag();
}
