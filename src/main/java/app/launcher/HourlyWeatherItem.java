/*
 * No-argument function that formats the time of one captured hourly weather point through
 * WeatherLabels.format on each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;

public final class HourlyWeatherItem extends ArityLambda implements Function0 {
    public final HourlyWeatherDataPoint dataPoint;

    public HourlyWeatherItem(HourlyWeatherDataPoint hourlyWeatherDataPoint) {
        super(0);
        this.dataPoint = hourlyWeatherDataPoint;
    }

    @Override // app.launcher.Action
    public final Object invoke() {
        return WeatherLabels.format(this.dataPoint.time);
    }
}
