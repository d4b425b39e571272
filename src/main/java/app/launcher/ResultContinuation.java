/*
 * Coroutine continuation for the suspending DialogManagerImpl.context call: it stores the resumed
 * result, flags label as a resume, and re-enters context with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import dralalio.launcher.dialog.DialogManagerImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DialogManagerImpl this$0;

    public ResultContinuation(DialogManagerImpl dialogManager, Continuation<? super ResultContinuation> completion) {
        super(completion);
        this.this$0 = dialogManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are replaced by state that context keeps in this continuation.
        return this.this$0.context(null, null, this);
    }
}
