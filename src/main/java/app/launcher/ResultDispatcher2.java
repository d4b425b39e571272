/*
 * Hands a loaded result to the owner by posting a runnable on the given handler's thread.
 */
package app.launcher;

import android.os.Handler;

public final class ResultDispatcher2 {
    public final ResultOwner owner;
    public final Handler handler;

    public ResultDispatcher2(ResultRequest.Listener listener, Handler handler) {
        this.owner = listener;
        this.handler = handler;
    }

    public final void dispatch(ResultLoader.Result result) {
        // Code zero means success; any other code forwards only the code.
        if (result.code == 0) {
            this.handler.post(new SuccessRunnable(this.owner, result.value));
        } else {
            this.handler.post(new DeferredCallback(this.owner, result.code));
        }
    }
}
