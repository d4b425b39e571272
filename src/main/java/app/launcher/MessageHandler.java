/*
 * Handler subclass that only forwards its looper and optional callback to the platform
 * constructors.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {

    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
