/*
 * Opens the system "open by default" settings page for this app's own package. It runs as a
 * three-argument suspend action called with a sheet dialog and a view. invoke stores both on a new
 * instance and runs the body at once. The body reads the activity from the dialog, treated as a
 * BaseDialogController, builds a settings intent whose data is a package: URI, and passes the
 * intent and the view to IntentLauncher.launch.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenDefaultSettingsLambda extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public dralalio.launcher.dialog.SimpleSheetDialog item;
    public View view;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        dralalio.launcher.dialog.SimpleSheetDialog dialog =
                (dralalio.launcher.dialog.SimpleSheetDialog) p0;
        View view = (View) p1;
        Continuation continuation = (Continuation) p2;
        OpenDefaultSettingsLambda lambda = new OpenDefaultSettingsLambda(continuation);
        // Set before invokeSuspend, which reads both fields.
        lambda.item = dialog;
        lambda.view = view;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        dralalio.launcher.dialog.BaseDialogController controller = item;
        View view = this.view;
        Intent intent = new Intent(
                "android.settings.APP_OPEN_BY_DEFAULT_SETTINGS",
                Uri.parse("package:" + controller.activity.getPackageName()));
        IntentLauncher.launch(controller.activity, intent, view);

        return Unit.INSTANCE;
    }

    public OpenDefaultSettingsLambda(Continuation<? super OpenDefaultSettingsLambda> continuation) {
        super(3, (Continuation) continuation);
    }
}
