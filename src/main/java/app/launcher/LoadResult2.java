/*
 * Models the state of a load as one of three status kinds: success, failure carrying its cause, or
 * in progress. Success and in-progress carry no data, so one shared instance of each is kept here;
 * a failure is built for each cause.
 */
package app.launcher;

import android.annotation.SuppressLint;

public interface LoadResult2 {
    @SuppressLint({"SyntheticAccessor"})
    public static final LoadResult2.Status.Success success = new LoadResult2.Status.Success();
    @SuppressLint({"SyntheticAccessor"})
    public static final LoadResult2.Status.InProgress inProgress = new LoadResult2.Status.InProgress(0);

    /**
     * Abstract base so callers can branch on the concrete subclass of a status.
     */
    public abstract static class Status {

        public static final class Success extends Status {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends Status {
            public final Throwable throwable;

            public Failure(Throwable th) {
                this.throwable = th;
            }

            @Override
            public final String toString() {
                // Shows the cause's message, e.g. FAILURE (timeout); a throwable without a message
                // gives FAILURE (null).
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }

        public static final class InProgress extends Status {
            // the argument is not used
            public InProgress(int i) {
            }

            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

    }
}
