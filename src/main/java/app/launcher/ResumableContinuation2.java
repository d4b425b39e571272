/*
 * Holds the suspended state of DialogComposer.buildBuilderResult: the pending builder, resume
 * label and resumption result. invokeSuspend stores the result and re-enters buildBuilderResult
 * with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import dralalio.launcher.dialog.DialogComposer;

public final class ResumableContinuation2 extends ContinuationImpl {

    public DialogComposer.DialogBuilderImpl pending;
    public int label;
    public final DialogComposer owner;
    public Object result;

    public ResumableContinuation2(final DialogComposer owner, final Continuation<? super ResumableContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored before re-entry so the resumed code reads it from here.
        this.result = result;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.buildBuilderResult(null, this);
    }
}
