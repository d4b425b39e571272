/*
 * Suspend lambda for a notification dialog's neutral action that records the analytics event
 * notif_dialog_neutral against the handler's notification source. invoke takes the dialog, view
 * and continuation, builds a fresh instance bound to that continuation, and runs its body straight
 * away with Unit. The body has no suspension point, so Unit is returned directly.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.notification.NotificationSettingsHandler;

public final class
NotifDialogNeutralAction
	extends SuspendLambda
	implements Function3<Object, Object, Object, Object> {

	public final NotificationSettingsHandler notification;

	@Override
	public final Object
	invokeSuspend(Object obj) {
		// Rethrows if the incoming result holds a failure, so tracking happens only on success.
		ResultKt.throwOnFailure(obj);
		AnalyticsTracker.Companion.track(
			notification.notificationSource, "notif_dialog_neutral");
		return Unit.INSTANCE;
	}

	@Override
	public final Object
	invoke(Object obj1, Object obj2, Object obj3) {
		SimpleSheetDialog dialog = (SimpleSheetDialog)obj1;
		View view = (View)obj2;
		Continuation continuation = (Continuation)obj3;
		return
			new NotifDialogNeutralAction(notification, continuation).invokeSuspend(
				Unit.INSTANCE);
	}

	public
	NotifDialogNeutralAction(
		NotificationSettingsHandler notification,
		Continuation<? super NotifDialogNeutralAction> continuation) {
		// Arity 3 matches the three arguments of invoke.
		super(3, (Continuation)continuation);
		this.notification = notification;
	}
}
