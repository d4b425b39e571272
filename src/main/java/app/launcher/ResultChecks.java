package app.launcher;

import kotlin.ResultKt;

/** Checks on a coroutine's resume value. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure that the resume value carries, if it carries one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
