/*
 * Wraps an AnalyticsController as a one-argument Kotlin function that saves its Boolean argument
 * as the advanced analytics preference and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class AnalyticsToggleLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final AnalyticsController settings;

    public AnalyticsToggleLambda(AnalyticsController analyticsController) {
        super(1);
        settings = analyticsController;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument fails when unboxed, and a non-Boolean fails the cast.
        Prefs.putBooleanPref(settings.context.getPreferences(), "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", ((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
