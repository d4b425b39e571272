package app.launcher;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * "Learn more" button of the Xiaomi gesture navigation dialog: opens the system settings page
 * where the default home app is chosen, which gesture navigation needs there.
 */
public final class LearnMoreAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public View view;

    public LearnMoreAction(Continuation<? super LearnMoreAction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.view.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        LearnMoreAction action = new LearnMoreAction((Continuation) o3);
        action.view = (View) o2;
        return action.invokeSuspend(Unit.INSTANCE);
    }
}
