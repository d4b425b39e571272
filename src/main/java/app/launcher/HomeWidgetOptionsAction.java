/*
 * A one-argument function that, given a DialogSheet, fills it with the home-widget option rows and
 * returns Unit. Every row gets its own handler built from the shared NotificationState. Switch
 * rows take their initial state from that object's preferences, combined with live checks such as
 * tracker or notification-listener status. The isEditing flag adds a hint header in editing mode.
 * Outside editing mode it appends favourites, settings and, when the tracker is disabled, a
 * product entry.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogSheet;
import dralalio.launcher.dialog.ThemeIconLoader;
import common.DisplaySurface;

/**
 * The super(1) call in the constructor marks this as a function of one argument, the sheet passed
 * to invoke.
 */
public final class HomeWidgetOptionsAction extends Lambda implements Transformer {
    /**
     * True shows the hint header and skips the favourites, settings and product rows. It is also
     * passed to the widget and move handlers.
     */
    public final boolean isEditing;
    /**
     * Supplies preferences, drawer and notification state to the checks below and is handed to
     * each row handler.
     */
    public final NotificationState component;

    // Fills the sheet with the home widget options
    @Override
    public final Object invoke(Object objectExtra) {
        // The argument must be a DialogSheet; any other type throws ClassCastException here.
        DialogSheet sheet = (DialogSheet) objectExtra;
        sheet.show();
        sheet.setTitle(sheet.getString(dralalio.launcher.R.string.pref_category_home_widget));
        if (isEditing) {
            CharSequence hint = sheet.getString(dralalio.launcher.R.string.pref_category_home_widget_hint);
            sheet.setHeader(hint, false);
        }
        CharSequence weatherTitle = sheet.getString(dralalio.launcher.R.string.pref_weather);
        // The summary is the comma-concatenation resource filled with the weather location and
        // units strings.
        String weatherSummary = StringFormatter.format(sheet.getContext(), dralalio.launcher.R.string.concatenation_comma, dralalio.launcher.R.string.weather_location, dralalio.launcher.R.string.pref_weather_units, null, null);
        ThemeIconLoader weatherIcon = sheet.getItemAt(dralalio.launcher.R.drawable.ic_sun_24dp);
        NotificationState ComponentRecord = component;
        final WeatherHandler lambda = new WeatherHandler(component);
        // The weather switch shows on only when WEATHER_ENABLED is stored as true (default false)
        // and the tracker is enabled. If the tracker is disabled, it reads off whatever the stored
        // preference is.
        sheet.addItemWithAction("KEY_WEATHER", weatherTitle, weatherSummary, weatherIcon, lambda, ComponentRecord.prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ComponentRecord.tracker.isEnabled());
        // The calendar summary joins the home-events and show-date strings using the same
        // comma-concatenation format.
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", sheet.getString(dralalio.launcher.R.string.pref_home_widget_calendar),
                sheet.getContext().getString(dralalio.launcher.R.string.concatenation_comma, sheet.getContext().getString(dralalio.launcher.R.string.pref_calendar_home_events), sheet.getContext().getString(dralalio.launcher.R.string.pref_show_date))
                , sheet.getItemAt(dralalio.launcher.R.drawable.ic_calendar_24dp), new CalendarEventsHandler(component), 32);
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "KEY_WIDGETS", sheet.getString(dralalio.launcher.R.string.pref_custom_widget_add), null
                , sheet.getItemAt(dralalio.launcher.R.drawable.ic_widget_24dp), new WidgetsHandler(component, isEditing), 36);
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "KEY_MOVE_HOME_WIDGET", sheet.getString(dralalio.launcher.R.string.pref_move_home_widget), null
                , sheet.getItemAt(dralalio.launcher.R.drawable.ic_unfold_more_24dp), new MoveHomeWidgetHandler(component, isEditing), 36);
        SharedPreferences sharedPreferences2 = component.prefs;
        // If the clock is swapped with the widget, a non-toggle row with a disabled summary
        // replaces the SHOW_CLOCK switch, and its handler gets the sheet instead of the component.
        if (!component.drawerState.isClockSwappedWithWidget()) {
            CharSequence clockTitle = sheet.getString(dralalio.launcher.R.string.pref_show_clock);
            final boolean defaultShowClock = true;
            // An absent preference counts as shown, so a fresh install starts with the clock
            // switch on.
            final boolean show_clock = sharedPreferences2.getBoolean("dralalio.launcher.key.SHOW_CLOCK", defaultShowClock);
            DialogSheet.DialogSheetDefaults.addItemWithAction$default(sheet, "dralalio.launcher.key.SHOW_CLOCK", clockTitle, null, null, new ShowClockHandler(component), show_clock, 12);
        } else {
            DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "dralalio.launcher.key.SHOW_CLOCK", sheet.getString(dralalio.launcher.R.string.pref_show_clock), sheet.getString(dralalio.launcher.R.string.pref_show_clock_summary_disabled_by_widget), null, new ShowClockDisabledHandler(sheet), 40);
        }
        // The listener state both gates the switch's initial value and goes to the handler. The
        // switch reads on only when SHOW_MEDIA_PLAYER (default true) is set and the listener is
        // enabled.
        boolean show_media_player = component.notificationSettings.isListenerEnabled();
        CharSequence mediaPlayerTitle = sheet.getString(dralalio.launcher.R.string.pref_media_player);
        CharSequence mediaPlayerSummary = sheet.getString(dralalio.launcher.R.string.pref_media_player_summary);
        DialogSheet.DialogSheetDefaults.addItemWithAction$default(sheet, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", mediaPlayerTitle, mediaPlayerSummary, null, new MediaPlayerHandler(show_media_player, component, sheet), sharedPreferences2.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && show_media_player, 8);

        CharSequence batteryTitle = sheet.getString(dralalio.launcher.R.string.pref_show_battery);
        // Like weather, battery defaults to false and also needs the tracker enabled. With the
        // tracker off, it reads off even if the preference is stored as true.
        final boolean show_battery = sharedPreferences2.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && component.tracker.isEnabled();
        DialogSheet.DialogSheetDefaults.addItemWithAction$default(sheet, "dralalio.launcher.key.SHOW_BATTERY", batteryTitle, null, null, new BatteryHandler(component), show_battery, 12);
        // Outside editing mode, dismiss is called on the sheet and then the favourites and
        // settings rows are added.
        if (!isEditing) {
            sheet.dismiss();
            DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "KEY_EDIT_FAVORITES", sheet.getString(dralalio.launcher.R.string.app_options_edit_favorites), null, sheet.getItemAt(dralalio.launcher.R.drawable.ic_star), new EditFavoritesHandler(component), 36);
            DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "KEY_SETTINGS_BUTTON", sheet.getString(dralalio.launcher.R.string.pref_title), null, sheet.getItemAt(dralalio.launcher.R.drawable.settings_gear), new SettingsHandler(component, sheet), 36);
            // The product row appears only while the tracker is not enabled. Its title and
            // subtitle come from integrationSwitch.resolve for the bottom surface.
            if (!component.tracker.isEnabled()) {
                IntegrationSwitch.Binder2 product = component.integrationSwitch.resolve(true, DisplaySurface.BOTTOM_HSI);
                DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, "KEY_NIAGARA_PRO", product.title, product.subtitle, sheet.getItemAt(dralalio.launcher.R.drawable.ic_niagara_outlined_with_spark), new NiagaraHandler(product), 32);
            }
        }

        // Unit is returned because the function result carries no value; the work is all in
        // filling the sheet.
        return Unit.INSTANCE;
    }

    public HomeWidgetOptionsAction(NotificationState component, boolean isEditing) {
        super(1);
        this.isEditing = isEditing;
        this.component = component;
    }

}
