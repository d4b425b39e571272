/*
 * Callback that turns a nullable Location into a continuation resume. A non-null location resumes
 * the continuation with that value. A null one resumes it with an Outcome.Failure wrapping an
 * ExpectedNoLocationException whose cause is a NullPointerException.
 */
package app.launcher;

import kotlin.Unit;
import android.location.Location;

import dralalio.launcher.weather.location.ExpectedNoLocationException;

public final class LocationContinuation extends kotlin.jvm.internal.Lambda implements Transformer {
    public final Resumable<Location> callback;

    public LocationContinuation(Resumable<? super Location> continuation) {
        // Arity 1: the lambda takes the location as its single argument.
        super(1);
        this.callback = (Resumable<Location>) continuation;
    }

    @Override // app.launcher.Transformer
    public final Object invoke(Object obj) {
        return transform(obj);
    }

    public final Object transform(Object obj) {
        Location location = (Location) obj;
        Resumable<Location> continuation = this.callback;
        if (location != null) {
            continuation.resume(location);
        } else {
            NullPointerException cause = new NullPointerException("location null");
            ExpectedNoLocationException exception = new ExpectedNoLocationException(1, null, cause);
            // The failure is delivered as a resumed value rather than thrown, so the waiting side
            // receives it as its result.
            continuation.resume(new Outcome.Failure(exception));
        }
        return Unit.INSTANCE;
    }
}
