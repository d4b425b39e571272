/*
 * A zero-argument Kotlin lambda that, on each invoke, formats the stored HourlyWeatherDataPoint's
 * value with WeatherFormatter and returns the result.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;

public final class HourlyWeatherItem2 extends Lambda implements Function0 {
    public final HourlyWeatherDataPoint dataPoint;

    public HourlyWeatherItem2(HourlyWeatherDataPoint point) {
        super(0);
        this.dataPoint = point;
    }

    @Override
    public final Object invoke() {
        return WeatherFormatter.format(dataPoint.value);
    }
}
