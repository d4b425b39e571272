package app.launcher;

import java.io.IOException;

/** Results of a weather request. */
public final class WeatherResult {
    private WeatherResult() {
    }

    /** A request that failed with an I/O error (ResultForwarder); its code is -1. */
    public static final class Failure extends Outcome.Result {
        public final IOException exception;

        public Failure(IOException exception) {
            super(-1);
            this.exception = exception;
        }
    }
}
