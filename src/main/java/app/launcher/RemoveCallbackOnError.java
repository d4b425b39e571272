/*
 * Error callback that cancels a pending runnable on the holder's handler, whatever the throwable
 * passed in.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RemoveCallbackOnError extends Lambda implements Transformer {
    public final HostView holder;
    public final Runnable callback;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Takes the runnable off the handler queue so it does not run after the failure.
        this.holder.handler.removeCallbacks(this.callback);
        return Unit.INSTANCE;
    }

    public RemoveCallbackOnError(HostView holder, HandlerTask callback) {
        super(1);
        this.holder = holder;
        this.callback = callback;
    }
}
