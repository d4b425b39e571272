/*
 * Fills a sheet dialog's weather preview when invoked with the dialog and its content view. It
 * sets the clock, date and clock typeface from the controller, hides the weather icon and
 * temperature, and launches WeatherUpdateBlock on the dialog's uiScope with the preview forecasts
 * and a themed context. When showSettings is true it also fills the location and units rows and
 * wires their click listeners to the controller; otherwise both rows are removed from layout.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class WeatherCardBinder extends Lambda implements Function2 {
    public final WeatherSettingsController controller;
    public final boolean showSettings;

    public WeatherCardBinder(boolean z, WeatherSettingsController weatherSettingsController) {
        super(2);
        this.showSettings = z;
        this.controller = weatherSettingsController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) o;
        View view = (View) o1;
        View locationButton = view.findViewById(R.id.location_button);
        View unitsButton = view.findViewById(R.id.use_metric_button);
        ViewGroup glanceView = (ViewGroup) view.findViewById(R.id.at_a_glance_view);
        ImageView weatherIcon = (ImageView) glanceView.findViewById(R.id.weather_icon);
        TextView temperatureView = (TextView) glanceView.findViewById(R.id.weather_temperature);
        TextView clockView = (TextView) view.findViewById(R.id.clock);
        WeatherSettingsController weatherSettingsController = this.controller;
        // The controller's permission checker supplies both the time and the date text, and the
        // location permission flow's font settings supply the clock's font file.
        clockView.setText(weatherSettingsController.permissionChecker.getCurrentTime());
        clockView.setTypeface(weatherSettingsController.locationPermissionFlow.getFontSettings().fontOption.file);
        ((TextView) view.findViewById(R.id.date)).setText(weatherSettingsController.permissionChecker.getCurrentDate());
        Object defaultIcons = WeatherIcons.DEFAULT;
        Context glanceContext = glanceView.getContext();
        // The themed context and both hidden views are passed to the coroutine rather than styled
        // here.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(glanceContext, R.style.WeatherOnBackground);
        ArrayList forecasts = weatherSettingsController.getPreviewForecasts();
        // Invisible (4) keeps their space in the layout; both are hidden before the coroutine that
        // receives them starts.
        weatherIcon.setVisibility(4);
        temperatureView.setVisibility(4);
        BuildersKt.launch$default(dialog.uiScope, null, new WeatherUpdateBlock(forecasts, glanceView, weatherIcon, temperatureView, wrapper, null), 3);
        if (this.showSettings) {
            // findViewById returns a view itself when its own id matches, so locationRoot is the
            // location button; the same holds for unitsRoot.
            View locationRoot = locationButton.findViewById(R.id.location_button);
            ImageView locationIcon = (ImageView) locationRoot.findViewById(R.id.icon_image_view);
            TextView locationHeader = (TextView) locationRoot.findViewById(R.id.header_text_view);
            TextView locationContent = (TextView) locationRoot.findViewById(R.id.content_text_view);
            Context rootContext = locationRoot.getContext();
            Object lock = PermissionCompat.INSTANCE;
            locationIcon.setImageDrawable(PermissionCompat.Drawables.load(rootContext, R.drawable.ic_location_on_24dp));
            locationHeader.setText(locationRoot.getContext().getText(R.string.pref_weather_location));
            String summary = null;
            SharedPreferences preferences = weatherSettingsController.preferences;
            // The summary comes from the stored location name, else from a LocationLabel built on
            // the settings store's icon, else from the none string.
            String string = preferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null);
            LauncherItem locationSetting = weatherSettingsController.settingsStore;
            Context context = weatherSettingsController.context;
            if (string == null) {
                LauncherIcon icon = locationSetting.getIcon();
                if (icon != null) {
                    summary = new LocationLabel(icon, null).toDisplayString();
                }
                string = summary;
            }
            if (string == null) {
                string = context.getString(R.string.pref_weather_location_summary_none);
            } else if (preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                string = context.getString(R.string.concatenation_dot, context.getText(R.string.weather_location_automatic), string);
            }
            locationContent.setText(string);
            locationRoot.setOnClickListener(new LocationClickListener(weatherSettingsController));
            View unitsRoot = unitsButton.findViewById(R.id.use_metric_button);
            ImageView unitsIcon = (ImageView) unitsRoot.findViewById(R.id.icon_image_view);
            TextView unitsHeader = (TextView) unitsRoot.findViewById(R.id.header_text_view);
            TextView unitsContent = (TextView) unitsRoot.findViewById(R.id.content_text_view);
            unitsIcon.setImageDrawable(PermissionCompat.Drawables.load(unitsRoot.getContext(), R.drawable.ic_ruler));
            unitsHeader.setText(unitsRoot.getContext().getText(R.string.pref_weather_units));
            // Metric is shown when the settings store item reports selected, imperial otherwise.
            unitsContent.setText(unitsRoot.getContext().getText(locationSetting.isSelected() ? R.string.weather_unit_metric : R.string.weather_unit_imperial));
            unitsRoot.setOnClickListener(new UnitClickListener(weatherSettingsController));
        } else {
            // Gone (8) removes both rows from layout so they take no space.
            locationButton.setVisibility(8);
            unitsButton.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
