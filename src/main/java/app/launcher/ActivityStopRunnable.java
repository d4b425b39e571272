/*
 * Reports an activity stop to the analytics service held by the controller's profile key. It
 * passes the wrapped activity and the timestamp field inherited from AnalyticsTask.
 */
package app.launcher;

import android.app.Activity;

public final class ActivityStopRunnable extends AnalyticsTask {
    public final ActivityController controller;
    public final Activity activity;

    public ActivityStopRunnable(ActivityController controller, Activity activity) {
        super(controller.profileKey, true);
        this.controller = controller;
        this.activity = activity;
    }

    @Override // app.launcher.AnalyticsTask
    public final void execute() {
        AnalyticsService service = this.controller.profileKey.service;
        // The service is looked up only when the task executes, not at construction, so it must be
        // attached by then.
        ArgumentChecks.checkNotNull(service);
        service.onActivityStopped(new ActivityWrapper<>(this.activity), this.timestamp);
    }
}
