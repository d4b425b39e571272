/*
 * A suspend lambda used as a sheet-dialog button action. Each invoke builds a fresh instance bound
 * to the caller's continuation and runs its body straight away. The body starts the system
 * notification settings from the host's context and returns Unit without ever suspending.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.notification.DialogHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Button action of the notification dots dialog: opens the system notification settings, where
 * notification dots are switched on.
 */
public final class ChangeSettingsListener extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final DialogHost owner;

    public ChangeSettingsListener(DialogHost owner, Continuation<? super ChangeSettingsListener> continuation) {
        // Arity 3 matches the three arguments of Function3.
        super(3, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // This throws only if the resumed value is a failure result; the Unit passed in from
        // invoke goes straight through.
        ResultKt.throwOnFailure(object);
        Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
        // NEW_TASK lets startActivity work even when the host's context is not an activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) o1;
        View view = (View) o2;
        // A new instance per call keeps each run's continuation separate from the others.
        return new ChangeSettingsListener(owner, (Continuation) o3).invokeSuspend(Unit.INSTANCE);
    }
}
