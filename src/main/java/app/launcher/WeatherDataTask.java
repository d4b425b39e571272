/*
 * A zero-argument Kotlin function that captures a current-weather data point. Each invoke formats
 * the point's condition with WeatherFormatter and returns the result.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

public final class WeatherDataTask extends Lambda implements Function0 {
    public final CurrentWeatherDataPoint dataPoint;

    public WeatherDataTask(CurrentWeatherDataPoint dataPoint) {
        super(0);
        this.dataPoint = dataPoint;
    }

    @Override
    public final Object invoke() {
        return WeatherFormatter.format(this.dataPoint.condition);
    }
}
