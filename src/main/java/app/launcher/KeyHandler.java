/*
 * Handles unhandled key events by delegating to a dispatcher. The view and event are ignored, and
 * the dispatcher's result tells Android whether the event was consumed.
 */
package app.launcher;

import android.view.KeyEvent;
import android.view.View;

public final class KeyHandler implements View.OnUnhandledKeyEventListener {
    public final KeyEvents.KeyDispatcher dispatcher;

    public KeyHandler(
        KeyEvents.KeyDispatcher dispatcher
    ) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean onUnhandledKeyEvent(
        View view,
        KeyEvent event
    ) {
        return dispatcher
            .dispatch();
    }
}
