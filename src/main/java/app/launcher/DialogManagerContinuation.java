/*
 * Saved state for a suspended dialog-manager call: on resume it stores the result and re-enters
 * continueDialog, passing itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class DialogManagerContinuation<ItemId> extends ContinuationBase {
    public int label;
    public Object result;
    public final DialogManagerImpl this_apply;

    public DialogManagerContinuation(DialogManagerImpl dialogManagerImpl, SuspendContinuation<? super DialogManagerContinuation> continuation) {
        super(continuation);
        this.this_apply = dialogManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower label bits, the flag a Kotlin suspend state
        // machine reads as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this_apply.continueDialog(this, null);
    }
}
