/*
 * Continuation object for DialogComposer.buildTitle, with public fields that buildTitle can use to
 * carry its context, message, title and callbacks across a suspension. When the coroutine resumes,
 * invokeSuspend stores the result, sets the sign bit of state and calls buildTitle again with this
 * object.
 */
package dralalio.launcher.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class DialogContinuation extends ContinuationImpl {
    public Context context;
    public DialogComposer.DialogBuilderImpl buttonCallback;
    public Object result;
    public final DialogComposer scope;
    public int state;
    public SpannableStringBuilder message;
    public DialogComposer callback;
    public CharSequence title;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as being resumed
        this.state |= Integer.MIN_VALUE;
        // buildTitle is re-entered with null for its first two arguments. Whatever it returns, a
        // value or a suspension marker, is handed back to the coroutine machinery.
        return this.scope.buildTitle(null, null, this);
    }

    public DialogContinuation(DialogComposer composer, Continuation<? super DialogContinuation> continuation) {
        // ContinuationImpl keeps the given completion continuation and resumes it once buildTitle
        // finishes.
        super((Continuation) continuation);
        this.scope = composer;
    }
}
