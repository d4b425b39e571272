/*
 * Two-argument function used for hourly tile long-clicks: it takes a view and an HourlyItem,
 * forwards only the view to the adapter's WeatherController and returns that call's result.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class ItemMatcher extends Lambda implements Function2 {
    public final HourlyWeatherAdapter adapter;

    public ItemMatcher(HourlyWeatherAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HourlyWeatherAdapter.HourlyItem hourlyItem = (HourlyWeatherAdapter.HourlyItem) obj2;
        return this.adapter.hourlyDataSource.onItemLongClick(view);
    }
}
