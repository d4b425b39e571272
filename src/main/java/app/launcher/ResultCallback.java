package app.launcher;

import app.launcher.Outcome.Result;
import java.io.IOException;

/** Told how a call ended: its result, or the I/O error that ended it. */
public interface ResultCallback {
    void onError(Call call, IOException exception);

    void onResult(Result result);
}
