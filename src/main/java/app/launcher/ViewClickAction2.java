/*
 * A click handler that ignores the clicked view and launches a NotificationChannelJob for the
 * owner's notification onboarding presenter through that presenter's dialog manager.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.view.View;

import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class ViewClickAction2 extends Lambda implements Function1 {
    public final ComponentRecord owner;

    public ViewClickAction2(ComponentRecord owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        NotificationOnboardingPresenter notificationOnboardingPresenter = this.owner.presenter;
        // Called only for its side effect: a null presenter throws NullPointerException here,
        // before any job is created.
        notificationOnboardingPresenter.getClass();
        NotificationChannelJob notificationChannelJob = new NotificationChannelJob(notificationOnboardingPresenter, null);
        CoroutineLauncher.launch(notificationOnboardingPresenter.dialogManager, null, notificationChannelJob, 3);
        return Unit.INSTANCE;
    }
}
