/*
 * Task that, when run, hands its stored intent to the callback with the code 2; a null intent
 * makes run do nothing.
 */
package app.launcher;

import android.content.Intent;

public final class IntentDispatchTask extends Task {

    public final Intent intent;
    public final IntentCallback callback;

    public IntentDispatchTask(Intent intent, IntentCallback callback) {
        super();
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (intent != null) {
            callback.dispatch(intent, 2);
        }
    }
}
