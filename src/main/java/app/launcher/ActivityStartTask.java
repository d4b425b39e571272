/*
 * Runs as an analytics task that reports an activity start to the analytics service held by the
 * relay's value, wrapping the activity and passing the inherited key.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

public final class ActivityStartTask extends AnalyticsTask {
  public final ActivityLifecycleRelay owner;
  public final Activity activity;

  public ActivityStartTask(ActivityLifecycleRelay owner, Activity activity) {
    super(owner.value, true);

    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void run() {
    ActivityEventService analytics = owner.value.analytics;
    // Throws if no analytics service has been set on the relay's value.
    Intrinsics.checkNotNull(analytics);

    analytics.onActivityStarted(new ActivityWrapper<>(activity), key);
  }
}
