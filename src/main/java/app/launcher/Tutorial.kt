package app.launcher

/**
 * Tutorial and onboarding cards the home page can show. Each kind is posted to the [EventBus] by
 * the source that decides whether it shows (an [OnboardingCallback]).
 */
enum class Tutorial {
    /** Explains the row of most-used apps. */
    MOST_USED_EXPLANATION,

    // Onboarding steps of OnboardingController, each with its own done bit there.
    PRO_ONBOARDING_CALENDAR,
    PRO_PROMOTION,
    HIDE_APPS_ONBOARDING,
    NOTIFICATION_ONBOARDING,
    LEFT_ALPHABET_ONBOARDING,
    ONBOARDING_BUNDLE,
    SEARCH_GESTURE_CHANGED,
    FAMILIARIZE_ONBOARDING,
    SETTINGS_ONBOARDING,
    PRO_ONBOARDING_WEATHER,
    WELLBEING_ANALYTICS_OPT_IN,
    XIAOMI_FULL_SCREEN_GESTURES_MIUI_12,
    PRO_ONBOARDING_ENABLE_MEDIA_SECTION,
    PRO_ONBOARDING_BUNDLE,
    PRO_ONBOARDING_ICON_ASSISTANT,

    // Notification onboarding steps of NotificationOnboardingPresenter.
    NOTIFICATION_NO_PERMISSION,
    NOTIFICATION_ENABLE_DOTS,
    NOTIFICATION_LISTENER_BROKEN,

    // Card of NotificationBatcher while a batch summary is posted.
    NOTIFICATION_BATCH_ARRIVED,

    // Nearby devices permission card of MusicPermissionController.
    MEDIA_SECTION_PERMISSION_PROMPT,

    // Sesame prompts of SesameIntegration.
    SESAME_PRO_PROMOTION,
    SESAME_PERMISSION_PROMPT,

    // Purchase verification cards of ProPurchaseManager.
    PURCHASE_VERIFICATION_COMPLETE,
    PURCHASE_VERIFICATION_FAILED,

    // Posted by LauncherRepository for the folders flagged 0x10 when it loads its slots.
    CHANNEL_VERSION,

    // Prompts of LauncherSettingsPresenter: this version is outdated or has a known issue, and
    // the set-as-default-launcher prompt.
    UPDATE_LAUNCHER,
    SET_DEFAULT_LAUNCHER
}
