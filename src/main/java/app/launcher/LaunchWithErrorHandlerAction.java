/*
 * Click handler that starts the pro-purchase flow. When invoked with a View, it launches a
 * RunAndAwaitTask for the stored manager and activity, in the coroutine scope that ErrorReporter
 * provides for that activity. A ProPurchaseException thrown while launching is passed to the
 * manager's error handler instead of propagating to the click caller.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import dralalio.launcher.ui.BaseLauncherActivity;

public final class LaunchWithErrorHandlerAction extends Lambda implements Transformer {
    public final BaseLauncherActivity target;
    public final ProPurchaseManager manager;

    public LaunchWithErrorHandlerAction(BaseLauncherActivity baseLauncherActivity, ProPurchaseManager proPurchaseManager) {
        super(1);
        this.target = baseLauncherActivity;
        this.manager = proPurchaseManager;
    }

    @Override
    public final Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        // Both fields are copied to locals so that the launch call and the catch block use the
        // same manager and activity.
        ProPurchaseManager proPurchaseManager = this.manager;
        BaseLauncherActivity baseLauncherActivity = this.target;
        try {
            BuildersKt.launch(ErrorReporter.getScope(baseLauncherActivity), null, new RunAndAwaitTask(proPurchaseManager, baseLauncherActivity, null), 3);
        } catch (ProPurchaseManager.ProPurchaseException e) {
            // Null is passed as the handler's second argument, so no extra value goes with the
            // error.
            proPurchaseManager.errorHandler.handle(e, null);
        }
    }
}
