/*
 * A Google Play services API client that sends telemetry events through an Api built once in the
 * static initializer. Instances use the default TelemetryOptions. sendEvent wraps each event in a
 * call request and returns the resulting task.
 */
package app.launcher;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> {
    public static final Api<TelemetryOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TelemetryFactory factory = new TelemetryFactory();
        // The name, the TelemetryFactory and the new ClientKey together identify this Api, and
        // every TelemetryClient instance shares it.
        API = new Api<>("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, GoogleApi.Settings.PbuvrwFtmn7aC33OzRJF32fkEayv);
    }

    public final TelemetryTask sendEvent(TelemetryEvent event) {
        // The builder requires the default telemetry feature, leaves skipCheck false, and wraps
        // the event in a CallbackRequest before build. The built request and 2 are then passed to
        // zUNRFtQNprcFe4VB2ik7L2Tq3P, whose TelemetryTask is returned.
        LocationRequest2.Builder builder = new LocationRequest2.Builder();
        builder.features = new Feature[]{TelemetryFeatures.DEFAULT};
        builder.skipCheck = false;
        builder.request = new CallbackRequest(event);
        return zUNRFtQNprcFe4VB2ik7L2Tq3P(2, builder.build());
    }
}
