package app.launcher;

/** Outcomes of a request. */
public class Outcome {
    /** A request's result with its status code: 0 is success, anything else a failure (-3: no result came). */
    public static class Result {
        public final int code;

        public Result(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code == 0;
        }
    }
}
