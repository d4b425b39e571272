package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Button of the restricted settings dialog: opens this app's info page, whose menu holds "Allow
 * restricted settings" (needed before notification access can be granted to a sideloaded app).
 */
public final class ReadArticleAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public View view;

    public ReadArticleAction(Continuation<? super ReadArticleAction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        String packageName = this.view.getContext().getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.view.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ReadArticleAction action = new ReadArticleAction((Continuation) o3);
        action.view = (View) o2;
        return action.invokeSuspend(Unit.INSTANCE);
    }
}
