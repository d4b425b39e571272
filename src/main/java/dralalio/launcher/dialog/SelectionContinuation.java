/*
 * Resumes a suspended coroutine with the collection of selected items a SelectionSheet reports,
 * through a two-argument function that takes the sheet and the selection. Only the first call
 * resumes it. Later calls are ignored, and reported as an IllegalStateException unless the
 * continuation had been cancelled.
 */
package dralalio.launcher.dialog;

import kotlinx.coroutines.CancellableContinuation;
import app.launcher.ErrorReporter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.Collection;

public final class SelectionContinuation extends Lambda implements Function2 {
    public final CancellableContinuation<Collection<Object>> $continuation;

    public SelectionContinuation(CancellableContinuation<? super Collection<Object>> cancellableContinuation) {
        super(2);
        this.$continuation = (CancellableContinuation<Collection<Object>>) (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object sheet, Object selection) {
        SelectionSheet selectionSheet = (SelectionSheet) sheet;
        Collection collection2 = (Collection) selection;
        CancellableContinuation<Collection<Object>> cancellableContinuation = this.$continuation;
        // Cancellation also completes the continuation, so a selection that arrives after it is
        // not an error and is dropped without a report.
        if (cancellableContinuation.isCompleted()) {
            if (!cancellableContinuation.isCancelled()) {
                ErrorReporter.report(new IllegalStateException("Continuation was resumed twice (selection=" + collection2 + ")"));
            }
        } else {
            cancellableContinuation.resumeWith(collection2);
        }
        return Unit.INSTANCE;
    }
}
