package app.launcher;

import kotlin.jvm.internal.Lambda;
import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

public final class WeatherDataTask extends Lambda implements Action {
    public final CurrentWeatherDataPoint dataPoint;

    public WeatherDataTask(CurrentWeatherDataPoint dataPoint) {
        super(0);
        this.dataPoint = dataPoint;
    }

    @Override
    public final Object compute() {
        return WeatherFormatter.format(this.dataPoint.condition);
    }
}
