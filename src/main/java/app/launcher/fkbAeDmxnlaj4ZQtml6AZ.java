package app.launcher;

import kotlin.ResultKt;

/** Kotlin's result checks, under the name the coroutine bodies call them by. */
public final class fkbAeDmxnlaj4ZQtml6AZ {
    private fkbAeDmxnlaj4ZQtml6AZ() {
    }

    /** Throws the failure a resumed value carries (ResultKt.throwOnFailure). */
    public static void PbuvrwFtmn7aC33OzRJF32fkEayv(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
