/*
 * Resumes a suspended coroutine with the DialogResult a sheet reports, through a two-argument
 * function that takes the sheet and the result. It delivers at most one result. Later calls are
 * dropped, and they are reported unless the continuation was cancelled.
 */
package dralalio.launcher.dialog;

import kotlinx.coroutines.CancellableContinuation;
import app.launcher.DialogResult;
import app.launcher.ErrorReporter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class ResultContinuation extends Lambda implements Function2 {
    public final CancellableContinuation<DialogResult> $continuation;

    public ResultContinuation(CancellableContinuation<? super DialogResult> cancellableContinuation) {
        super(2);
        this.$continuation = (CancellableContinuation<DialogResult>) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object sheet, Object result) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) sheet;
        DialogResult dialogResult2 = (DialogResult) result;
        CancellableContinuation<DialogResult> cancellableContinuation = this.$continuation;
        // A completed continuation cannot be resumed again. After cancellation a late result is
        // expected, so it is ignored silently.
        if (cancellableContinuation.isCompleted()) {
            if (!cancellableContinuation.isCancelled()) {
                ErrorReporter.report(new IllegalStateException("Continuation was resumed twice (result=" + dialogResult2 + ")"));
            }
        } else {
            cancellableContinuation.resumeWith(dialogResult2);
        }
        return Unit.INSTANCE;
    }
}
