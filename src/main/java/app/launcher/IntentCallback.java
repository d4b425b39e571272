package app.launcher;

/** Takes the intent that IntentDispatchTask dispatches, with a code. */
public interface IntentCallback {
    void dispatch(android.content.Intent intent, int code);
}
