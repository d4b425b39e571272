/*
 * Holds the suspended state of AddItemActivity.awaitResult between resumptions. When resumed,
 * invokeSuspend stores the delivered value in result and calls awaitResult again with this same
 * object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import dralalio.launcher.shortcut.AddItemActivity;

public final class AddItemContinuation extends ContinuationImpl {

	public java.lang.Object result;
	public dralalio.launcher.shortcut.AddItemActivity host;
	public int label;
	public final dralalio.launcher.shortcut.AddItemActivity activity;

	public AddItemContinuation(dralalio.launcher.shortcut.AddItemActivity activity, Continuation<? super AddItemContinuation> completion) {
		super((Continuation) completion);
		this.activity = activity;
	}

	@Override
	public final java.lang.Object invokeSuspend(java.lang.Object o) {
		result = o;
		// OR-ing 0x80000000 sets only the sign bit, so the lower bits of label are kept as they
		// were.
		this.label |= 0x80000000;
		return AddItemActivity.awaitResult(activity, this);
	}
}
