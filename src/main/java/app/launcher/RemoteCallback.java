/*
 * Binder-style interface that delivers an outcome result and can be released.
 */
package app.launcher;

import android.os.IInterface;
import app.launcher.Outcome.Result;

public interface RemoteCallback extends IInterface {

    void deliverResult(Result result);

    void release();

}
