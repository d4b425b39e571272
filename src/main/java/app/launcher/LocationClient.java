/*
 * Declares a client for location queries on top of an inherited API base class, built around one
 * shared API descriptor. Each query packs a payload and a request code into an ApiCall and hands
 * it to the inherited zUNRFtQNprcFe4VB2ik7L2Tq3P method, returning the resulting task.
 * getCurrentLocation also takes an optional cancel token and, when one is given, returns a
 * wrapper's task instead of the call's own.
 */
package app.launcher;

import android.content.Context;
import android.os.WorkSource;

import dralalio.launcher.ui.BaseLauncherActivity;

public final class LocationClient extends com.google.android.gms.common.api.VJJwE5jCf8CWYfEWyzi3QECUk8 implements LocationProviderClient {
  // API descriptor registered as "LocationServices.API"
  public static final com.google.android.gms.common.api.rUvlM2aLTDx LOCATION_API;

  /**
   * Both constructors hand the base class the same LOCATION_API; the Context form passes one more
   * argument than the activity form.
   */
  public LocationClient(Context context) {
    super(context, LOCATION_API, com.google.android.gms.common.api.rUvlM2aLTDx.c2eHKYCW5VsL.RUFhn871Yf1Lwly, com.google.android.gms.common.api.VJJwE5jCf8CWYfEWyzi3QECUk8.rUvlM2aLTDx.PbuvrwFtmn7aC33OzRJF32fkEayv);
  }

  public LocationClient(BaseLauncherActivity activity) {
    super(activity, LOCATION_API, com.google.android.gms.common.api.VJJwE5jCf8CWYfEWyzi3QECUk8.rUvlM2aLTDx.PbuvrwFtmn7aC33OzRJF32fkEayv);
  }

  @Override
  public final TelemetryTask getLastLocation() {
    // The three queries differ only in payload and request code (2416, 2415, 2414), and each
    // passes 0 as the first argument.
    ApiCall.Builder builder = new ApiCall.Builder<>();
    builder.payload = LocationPriority.HIGH_ACCURACY;
    builder.requestCode = 2416;
    return zUNRFtQNprcFe4VB2ik7L2Tq3P(0, builder.build());
  }

  @Override
  public final TelemetryTask getCurrentLocation(int priority, CancelToken token) {
    PrepareFactory.checkPriority(priority);
    LocationRequestInternal request = new LocationRequestInternal(60000L, 0, priority, Long.MAX_VALUE, false, 0, null, new WorkSource(null), null);
    // A null token skips the check; otherwise false goes to Preconditions.checkArgument when the
    // token's task is already complete.
    if (token != null) {
      boolean notCanceled;
      if (!((TelemetryTask) token.task).isComplete()) {
        notCanceled = true;
      } else {
        notCanceled = false;
      }

      Preconditions.checkArgument("cancellationToken may not be already canceled", notCanceled);
    }

    ApiCall.Builder builder = new ApiCall.Builder<>();
    builder.payload = new CancellableRunner(request, token);
    builder.requestCode = 2415;
    TelemetryTask task = zUNRFtQNprcFe4VB2ik7L2Tq3P(0, builder.build());
    // With a token, the caller gets wrapper.result rather than the call's task, and a
    // CompletionListener around the wrapper is attached to the original task.
    if (token != null) {
      CompletionWrapper wrapper = new CompletionWrapper<>(token);
      task.addOnCompleteListener(new CompletionListener(wrapper));
      task = wrapper.result;
    }

    return task;
  }

  @Override
  public final TelemetryTask getLocationAvailability() {
    ApiCall.Builder builder = new ApiCall.Builder<>();
    builder.payload = RequestType.AVAILABILITY;
    builder.requestCode = 2414;
    return zUNRFtQNprcFe4VB2ik7L2Tq3P(0, builder.build());
  }

  static {
    // Runs once at class load, so LOCATION_API is set before any constructor reads it.
    com.google.android.gms.common.api.rUvlM2aLTDx.P1diOMfZa630J clientKey = new com.google.android.gms.common.api.rUvlM2aLTDx.P1diOMfZa630J<>();
    LOCATION_API = new com.google.android.gms.common.api.rUvlM2aLTDx<>("LocationServices.API", new LocationClientBuilder(), clientKey);
  }
}
