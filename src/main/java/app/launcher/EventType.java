package app.launcher;

/**
 * The kinds of event prompt that a source registers with the EventBus and builds as a dialog
 * (OnboardingCallback.createDialog).
 */
public enum EventType {
    WELLBEING_PHONE_OVERUSE_SURVEY
}
