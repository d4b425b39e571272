/*
 * Builds the tile list for a calendar dialog plus a nested horizontal list of short-term weather
 * rows, and rebuildItems recomputes both from weatherState. rebuildItems turns nowcast, hourly and
 * daily forecast points into HourlyItem rows for listAdapter. It then assembles day-keyed
 * CalendarTile objects and submits them to the outer differ: day headers, calendar events, action
 * tiles, and either the weather strip tile or an error tile. Tiles order by DayKey, then by the
 * rank each subclass passes up, then by actionOrder for ActionTile. onCreateViewHolder picks a
 * holder from the layout resource each tile reports, and the holders bind text, icons and click
 * handlers; clicks that start an intent are followed by finishLaunch.
 */
package app.launcher;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.DailyTemperatures;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * nowMillis and today are captured at construction and refreshed at the start of each rebuildItems
 * call. WeatherItem reads today, so headers built in one rebuild all compare their day against the
 * same snapshot.
 */
public final class CalendarDialogAdapter extends ListAdapter2<CalendarDialogAdapter.CalendarTile> {
    public static final Companion Companion = new Companion();

    /**
     * Base for every row of the outer list. Each tile carries the DayKey it belongs to and a rank
     * within that day, and subclasses supply their layout and diff identity through the
     * DiffableItem methods.
     */
    public abstract static class CalendarTile implements DiffableList.DiffableItem<CalendarTile> {
        public final DayKey date;
        public final int sortOrder;

        /**
         * Callers pass a 1-based rank that is stored 0-based, and zero is rejected by throwing.
         * Ranks passed in this file are 1 for HorizontalListTile and ErrorTile (stored 0), 2 for
         * WeatherItem (stored 1) and 4 for ActionTile (stored 3). Within one day the strip or
         * error tile therefore comes first, then the day header, then the action tiles.
         */
        public CalendarTile(DayKey date, int sortOrder) {
            this.date = date;
            if (sortOrder == 0) {
                throw null;
            }
            this.sortOrder = sortOrder - 1;
        }

        /**
         * Converts epoch millis to the local calendar day through DayKey.
         */
        public CalendarTile(long time, int sortOrder) {
            this(new DayKey(time), sortOrder);
        }

        /**
         * Orders by year, then day of year, then stored rank. Example: a WeatherItem and an
         * ActionTile on day 45 of 2024 give 0 for both date steps and then 1 - 3 = -2, so the
         * header sorts first.
         */
        @Override
        public int compareTo(CalendarTile other) {
            int diff = date.year - other.date.year;
            if (diff == 0)diff = date.dayOfYear - other.date.dayOfYear;
            if (diff != 0) {
                return diff;
            } else {
                return sortOrder - other.sortOrder;
            }
        }
    }

    /**
     * Row that hosts the horizontal hourly weather list. It holds no per-tile content, so
     * isSameItem and isSameContent accept any other item, and its holder binds nothing from it.
     */
    public static final class HorizontalListTile extends CalendarTile {
        public final int layoutRes = R.layout.dialog_tile_recycler_view_horizontal;

        public HorizontalListTile(long day) {
            super(day, 1);
        }

        @Override
        public final boolean isSameItem(Object other) {
            return true;
        }

        @Override
        public final int getLayoutRes() {
            return layoutRes;
        }

        @Override
        public final boolean isSameContent(Object other) {
            return true;
        }
    }

    /**
     * Row shown in place of the weather strip when the weather result carries an error. action
     * runs when the row is clicked, through ErrorRetryViewHolder.
     */
    public static final class ErrorTile extends CalendarTile {
        public final Transformer<View, Unit> action;
        public final int errorLayoutRes = R.layout.calendar_tile_weather_error;

        public ErrorTile(long day, Transformer<View, Unit> errorProc) {
            super(day, 1);
            action = errorProc;
        }

        @Override
        public final boolean isSameItem(Object other) {
            return true;
        }

        @Override
        public final int getLayoutRes() {
            return errorLayoutRes;
        }

        @Override
        public final boolean isSameContent(Object other) {
            return true;
        }
    }

    /**
     * Button-like row on a day. Its title and subtitle text, layout and icon are fixed at
     * construction from the flag bits described below, and clickHandler runs on click.
     */
    public static final class ActionTile extends CalendarTile {
        public final int actionTitleRes;
        public final CharSequence title;
        public final int actionSubtitleRes;
        public final CharSequence subtitle;
        public final int actionOrder;
        public final int layoutRes;
        public final Transformer<View, Unit> clickHandler;
        public final Drawable icon;

        // The flag bits select defaults: 0x10 loads the title text, 0x40 drops the subtitle,
        // 0x100 uses the plain button layout.
        public ActionTile(Context context, DayKey day,
                int icon, int actionTitle,
                CharSequence subtitle, int sort,
                int layoutRes,
                Transformer h, int flags) {
            // Worked flags from rebuildItems: 368 includes 0x100, 0x40 and 0x10, giving a loaded
            // title, no subtitle and calendar_tile_button whatever layoutRes is. 48 includes 0x10
            // but not 0x40 or 0x100, so it keeps the subtitle and the passed layout. 80 includes
            // 0x40 and 0x10 but not 0x100, so it drops the subtitle and keeps the passed layout.
            // With actionTitle 0 the title stays null even when 0x10 is set.
            super(day, 4);
            CharSequence titleText = (flags & 0x10) != 0 && actionTitle != 0
                    ? context.getText(actionTitle) : null;
            CharSequence subtitleText = (flags & 0x40) != 0 ? null : subtitle;
            int layout = (flags & 0x100) != 0 ? R.layout.calendar_tile_button : layoutRes;
            this.actionTitleRes = actionTitle;
            this.title = titleText;
            // The subtitle resource id is fixed at 0; subtitle text comes only from the subtitle
            // argument.
            this.actionSubtitleRes = 0;
            this.subtitle = subtitleText;
            this.actionOrder = sort;
            this.layoutRes = layout;
            this.clickHandler = h;
            // The icon drawable is loaded here, so each rebuild loads fresh drawables for every
            // action tile.
            this.icon = ColorResolver.DrawableLoader.load(context, icon);
        }

        /**
         * Two action tiles are the same row when their title and subtitle resource ids match.
         * Since actionSubtitleRes is always 0 in this class, the test reduces to actionTitleRes.
         */
        @Override
        public final boolean isSameItem(Object other) {
            if (!(other instanceof ActionTile)) return false;
            ActionTile o = (ActionTile) other;
            return actionTitleRes == o.actionTitleRes && actionSubtitleRes == o.actionSubtitleRes;
        }

        @Override
        public final boolean isSameContent(Object other) {
            return true;
        }

        /**
         * Adds actionOrder as the last tiebreak. Reaching it means the other tile has the same day
         * and stored rank 3, which only ActionTile uses in this file; any other type throws
         * IllegalArgumentException. Example: the show-appointments tile (1) and the collapse tile
         * (2) share the Long.MAX_VALUE day and compare as 1 - 2 = -1.
         */
        @Override
        public final int compareTo(CalendarTile other) {
            int base = super.compareTo(other);
            if (base != 0)return base;
            if (!(other instanceof ActionTile)) throw new IllegalArgumentException("Failed requirement.".toString());
            ActionTile o = (ActionTile) other;
            return actionOrder - o.actionOrder;
        }

        @Override
        public final int getLayoutRes() {
            return layoutRes;
        }
    }

    /**
     * Day header row holding a formatted time and a relative time text. For days other than today
     * that have a forecast, it adds a temperature, precipitation and condition summary with an
     * icon. It is an inner class because it reads the adapter's clockTextSource, context,
     * unitPreference and today.
     */
    public final class WeatherItem extends CalendarTile {
        public final long time;
        public final CharSequence title;
        public final CharSequence timeUntil;
        public final StringBuilder description;
        public final Drawable icon;

        public WeatherItem(long startTime, DailyWeatherDataPoint weather) {
            super(startTime, 2);
            this.time = startTime;
            this.title = clockTextSource.format(startTime);
            this.timeUntil = new TimeDisplay(context, startTime, true, 8).getText();
            // today comes from the adapter, so rebuildItems must refresh it before creating
            // headers. For today's header, or when weather is null, description and icon stay null
            // and the holder hides both views.
            if (weather != null && !(Objects.equals(date, today))) {
                DailyWeatherDataPoint w = weather;
                // unitPreference.isVisible() chooses between the temperatures field and the value
                // held by temperatureDelta for the high/low pair.
                DailyTemperatures temperatures = unitPreference.isVisible()
                        ? w.temperatures
                        : (DailyTemperatures) w.temperatureDelta.getValue();
                // Builds the high, " / ", the low, then a space and the precipitation text when
                // formatPercent returns one, then " • " and the first condition's description when
                // there is one.
                StringBuilder sb = new StringBuilder();
                sb.append(WeatherIcons.formatDegrees(temperatures.high));
                sb.append(" / ");
                sb.append(WeatherIcons.formatDegrees(temperatures.low));
                List<WeatherCondition> conditions = w.conditions;
                WeatherCondition firstCondition = ListUtils.firstOrNull(conditions);
                // The flag passed to formatPercent is false when there is no first condition or
                // when that condition's category is 1.
                boolean showPrecip = firstCondition != null && WeatherIcons.getCategory(firstCondition) != 1;
                String precip = WeatherIcons.formatPercent(w.precipitation, showPrecip);
                if (precip != null) {
                    sb.append(" ");
                    sb.append(precip);
                }
                WeatherCondition condition = ListUtils.firstOrNull(conditions);
                String descriptionText = condition != null ? condition.description : null;
                if (descriptionText != null) {
                    sb.append(" \u2022 ");
                    sb.append(descriptionText);
                }
                this.description = sb;
                WeatherCondition conditionIcon = ListUtils.firstOrNull(conditions);
                Drawable drawable = null;
                if (conditionIcon != null) {
                    int iconRes = WeatherIcons.getIconResId(conditionIcon);
                    drawable = ColorResolver.DrawableLoader.load(context, iconRes);
                }
                this.icon = drawable;
            } else {
                description = null;
                icon = null;
            }
        }

        /**
         * Identity, equals and hashCode all use only the day, so a HashSet of WeatherItems holds
         * at most one header per day; rebuildItems relies on this.
         */
        @Override
        public final boolean isSameItem(Object other) {
            return other instanceof WeatherItem
                    && Objects.equals(date, ((CalendarTile) other).date);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WeatherItem && Objects.equals(date, ((WeatherItem) other).date);
        }

        /**
         * Compares the three displayed texts, and throws IllegalArgumentException when given
         * anything other than a WeatherItem.
         */
        @Override
        public final boolean isSameContent(Object other) {
            if (!(other instanceof WeatherItem)) throw new IllegalArgumentException("Failed requirement.".toString());
            WeatherItem o = (WeatherItem) other;
            return Objects.equals(title, o.title)
                    && Objects.equals(timeUntil, o.timeUntil)
                    && Objects.equals(description, o.description);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.calendar_tile_header;
        }

        @Override
        public final int hashCode() {
            return date.hashCode();
        }
    }

    /**
     * Local calendar day of an epoch-millis instant, read from Calendar.getInstance in the default
     * time zone, so two instants on the same local day give equal keys.
     */
    public static final class DayKey implements Comparable {
        public final int dayOfYear;
        public final int year;

        public DayKey(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            this.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            this.year = calendar.get(Calendar.YEAR);
        }

        /**
         * Compares the year first, then the day of year. Example: 2023 day 365 against 2024 day 1
         * gives -1 from the year step alone. The cast throws ClassCastException for arguments that
         * are not DayKey.
         */
        @Override
        public final int compareTo(Object other) {
            DayKey o = (DayKey) other;
            int v = year - o.year;
            return v == 0 ? dayOfYear - o.dayOfYear : v;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DayKey)) return false;
            DayKey o = (DayKey) other;
            if (!(dayOfYear == o.dayOfYear)) return false;
            return year == o.year;
        }

        /**
         * Example: day 45 of 2024 hashes to 45 * 31 + 2024 = 3419. Different days can collide, and
         * equals tells them apart.
         */
        @Override
        public final int hashCode() {
            return dayOfYear * 31 + year;
        }
    }

    public static final class Companion {
    }

    /**
     * Source of weatherResult and events; rebuildItems reads both on every call.
     */
    public final WeatherState weatherState;
    /**
     * Compact mode replaces the create-event tile with a show-appointments tile and, as a result,
     * never shows a promotion tile.
     */
    public final boolean compact;
    public final Context context;
    public final ReminderCallback timeProvider;
    public final ClockTextSource clockTextSource;
    public final TaskScope iconLoader;
    /**
     * Only hasPermission() is read, and it decides whether a promotion tile may appear.
     */
    public final AnalyticsTracker calendarPermission;
    public final UnitSettings unitSettings;
    public final AuthStore eventSource;
    /**
     * Its isVisible() picks which temperature values appear, both in the hourly strip and in day
     * headers.
     */
    public final LauncherItem unitPreference;
    public final ErrorHandler errorHandler;
    /**
     * getId() supplies the subtitle text of the promotion tile.
     */
    public final BillingManager promotionProvider;
    public final Context appContext;
    /**
     * Used for the no-weather message passed to errorHandler.
     */
    public final Context stringContext;
    public final Locale locale;
    /**
     * Icon tint used for events whose color is 0.
     */
    public final int accentColor;
    /**
     * Inner adapter for the horizontal weather strip. rebuildItems submits its rows, and
     * WeatherRecyclerViewHolder attaches it to the nested RecyclerView.
     */
    public final HourlyWeatherAdapter listAdapter;
    /**
     * Snapshot of the current time, refreshed at the start of rebuildItems and read when building
     * tiles and nowcast labels.
     */
    public long nowMillis;
    public boolean expanded;
    public DayKey today;

    public CalendarDialogAdapter(WeatherState weatherState, boolean compact, ContextThemeWrapper context, ReminderCallback timeProvider, ClockTextSource clockTextSource,
            TaskScope iconLoader, AnalyticsTracker calendarPermission, UnitSettings unitSettings, AuthStore eventSource, LauncherItem unitPreference,
            ErrorHandler errorHandler, WeatherController weatherController, BillingManager promotionProvider) {
        super(CalendarTile.class);
        
        this.weatherState = weatherState;
        this.compact = compact;
        this.context = context;
        this.timeProvider = timeProvider;
        this.clockTextSource = clockTextSource;
        this.iconLoader = iconLoader;
        this.calendarPermission = calendarPermission;
        this.unitSettings = unitSettings;
        this.eventSource = eventSource;
        this.unitPreference = unitPreference;
        this.errorHandler = errorHandler;
        this.promotionProvider = promotionProvider;

        // appContext and stringContext both hold the themed context passed to the constructor.
        appContext = context;
        stringContext = context;
        locale = Locale.getDefault();
        accentColor = ColorResolver.resolveColor(context, R.color.niagara_river);
        nowMillis = System.currentTimeMillis();
        today = new DayKey(nowMillis);
        // listAdapter must exist before rebuildItems runs, because rebuildItems submits the hourly
        // rows to it.
        listAdapter = new HourlyWeatherAdapter(context, weatherController);
        
        // Builds and submits the first lists; every field rebuildItems reads is assigned above
        // this call.
        rebuildItems();
    }

    /**
     * Starts AfterLaunchTask for this adapter through JobLauncher on the iconLoader scope. The
     * create-event click and the day-header click call it right after IntentLauncher.launch.
     */
    public static final void finishLaunch(CalendarDialogAdapter t) {
        JobLauncher.launch(t.iconLoader, null, new AfterLaunchTask(t, null), 3);
    }

    /**
     * viewType is the layout resource a tile returns from getLayoutRes, so a new tile layout needs
     * a case here; an unmapped layout throws SwitchCaseException. The three action layouts share
     * ActionViewHolder.
     */
    @Override
    public final DiffableList.DialogHost onCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case R.layout.calendar_tile_button:
            case R.layout.calendar_tile_button_centered:
            case R.layout.calendar_tile_promotion:
                return new ActionViewHolder(view);

            case R.layout.dialog_tile_recycler_view_horizontal:
                return new WeatherRecyclerViewHolder(view);

            case R.layout.calendar_tile_event:
                return new EventViewHolder(view);

            case R.layout.calendar_tile_header:
                return new WeatherItemViewHolder(view);

            case R.layout.calendar_tile_weather_error:
                return new ErrorRetryViewHolder(view);

            default:
                throw new SwitchCaseException(viewType);
        }
    }

    /**
     * Returns the themed context given to the constructor.
     */
    @Override
    public final Context getContext() {
        return appContext;
    }

    /**
     * Returns a one-space text carrying the drawable as an ImageSpan with bottom alignment (0).
     * The drawable is tinted with the theme's weatherNeutralOnBackground color and sized to 18
     * scaled pixels square, so it follows the font size setting. Example: a scaledDensity of 2.0
     * gives 36 by 36 pixels. Used for the sunrise and sunset arrows in the strip.
     */
    public final SpannableStringBuilder tintedIcon(int resId) {
        Drawable d = ColorResolver.DrawableLoader.load(this.context, resId);
        DrawableTint.setTint(d, ThemeColors.resolve(this.context, R.attr.weatherNeutralOnBackground));
        int px = Helpers.roundFloatToInt(18f * this.context.getResources().getDisplayMetrics().scaledDensity);
        d.setBounds(0, 0, px, px);
        return new SpannableStringBuilder().append(" ", new ImageSpan(d, 0), 0);
    }

    /**
     * Recomputes both lists from weatherState and the current clock: first the hourly rows for
     * listAdapter, then the outer tiles for this adapter's differ. Each call creates new tile
     * objects, and isSameItem and isSameContent match them to the rows already shown.
     */
    public final void rebuildItems() {
        List<HourlyWeatherAdapter.HourlyItem> hourlyItems;

        // Refreshing these first matters, because WeatherItem headers and the create-event tile
        // are keyed by today.
        this.nowMillis = System.currentTimeMillis();
        this.today = new DayKey(this.nowMillis);

        Object weatherResult = this.weatherState.weatherResult;
        // Any result other than a WeatherResult.Failure is cast to DayForecast. A failure leaves
        // weather null, which yields an empty strip and possibly an error tile.
        DayForecast weather = (DayForecast) (weatherResult instanceof WeatherResult.Failure ? null : weatherResult);
        if (weather != null) {
            List<HourlyWeatherDataPoint> hourlyPoints = weather.hourlyPoints;
            List<HourlyWeatherAdapter.HourlyItem> result = new ArrayList<>(hourlyPoints.size() + 4);
            hourlyItems = result;

            // Half an hour after the forecast's own time. A nowcast point still precipitating then
            // gets an extra ">N" row at this time.
            long nextHour = weather.nowMillis + DateUtils.HOUR_IN_MILLIS / 2;

            for (NowcastDataPoint hour : weather.nowcastPoints) {
                String humidityText;
                // Labels each nowcast point by its distance ahead of the forecast time. Under one
                // minute it shows the "now" string. Otherwise the minutes are rounded to the
                // nearest whole minute and floored to a multiple of 5, with prefix "<5" under five
                // minutes and "~N" from five on.
                long diff2 = hour.time - weather.nowMillis;
                if (diff2 < DateUtils.MINUTE_IN_MILLIS) {
                    humidityText = this.context.getString(R.string.now_string_shortest);
                } else {
                    // Example: 17 min 40 s ahead gives (17.67 + 0.5) truncated to 18, then 18 / 5
                    // * 5 = 15, so the prefix is "~15". 3 minutes ahead gives 3, floored to 0, so
                    // the prefix is "<5" with plural quantity 0.
                    int minutes = ((int) ((diff2 + DateUtils.MINUTE_IN_MILLIS / 2) / DateUtils.MINUTE_IN_MILLIS)) / 5 * 5;
                    String prefix = diff2 < 5 * DateUtils.MINUTE_IN_MILLIS ? "<5" : "~" + minutes;
                    String fmt = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutes, Integer.valueOf(minutes));

                    // The plural pattern receives the minute count and the prefix as its two
                    // format arguments.
                    humidityText = StringUtils.format(fmt, String.valueOf(minutes), prefix);
                }
                // Second text line: the formatted temperature, then a space and the precipitation
                // text when formatPercent returns one for this point's precipitating flag.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(WeatherIcons.formatDegrees(hour.temperature));
                String humidity = WeatherIcons.formatPercent(hour.precipitation, hour.precipitating);
                if (humidity != null) {
                    sb2.append(' ');
                    sb2.append(humidity);
                }
                String humidityText2 = sb2.toString();

                result.add(new HourlyWeatherAdapter.HourlyItem(hour.time, this.context, hour.icon, humidityText, humidityText2));
                // Adds a row at nextHour when this point still covers nextHour, is precipitating
                // and starts more than 2.5 minutes before nextHour. The strip then shows the
                // precipitation continuing past the nowcast points.
                if (hour.endTime >= nextHour && hour.precipitating
                        && (nextHour - hour.time) / (float) DateUtils.MINUTE_IN_MILLIS > 2.5f) {
                    // Minutes from the adapter's nowMillis to nextHour, rounded to the nearest
                    // minute. When both clocks agree this is 30, giving ">30". The row reuses this
                    // point's icon and second line.
                    int minutes = (int) ((nextHour - this.nowMillis + DateUtils.MINUTE_IN_MILLIS / 2) / DateUtils.MINUTE_IN_MILLIS);
                    String prefix = ">" + minutes;
                    String fmt = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutes, Integer.valueOf(minutes));
                    String humidityText3 = StringUtils.format(fmt, String.valueOf(minutes), prefix);
                    result.add(new HourlyWeatherAdapter.HourlyItem(nextHour, this.context, hour.icon, humidityText3, sb2.toString()));
                }
            }

            // Hourly points at or before the last row added so far are skipped, or those at or
            // before the forecast time when there are no rows. Hourly rows therefore only continue
            // past the nowcast range.
            HourlyWeatherAdapter.HourlyItem latest = (HourlyWeatherAdapter.HourlyItem) ListUtils.lastOrNull(hourlyItems);

            long fromTime = latest != null ? latest.timestamp : weather.nowMillis;
            // When isVisible() is true the raw temperature is shown; otherwise the feels-like
            // value is shown.
            boolean preferredToFirst = this.unitPreference.isVisible();
            // The hour label follows the device 12/24-hour setting and is localized with
            // getBestDateTimePattern.
            String pattern24List = DateFormat.is24HourFormat(this.context) ? "H" : "hh";
            String bestPattern = DateFormat.getBestDateTimePattern(this.locale, pattern24List);

            for (HourlyWeatherDataPoint point : hourlyPoints) {
                long n = point.time;
                if (n <= fromTime) continue;
                CharSequence formattedTimeCs = DateFormat.format(bestPattern, n);

                long time = point.time;
                WeatherCondition condition = point.getCondition();
                // Points with no condition get no icon and are left out of the strip.
                Integer iconRes = condition != null ? WeatherIcons.getIconResId(condition) : null;
                if (iconRes != null) {
                    StringBuilder forecastSb = new StringBuilder();
                    forecastSb.append(WeatherIcons.formatDegrees(preferredToFirst ? point.temperature : point.getFeelsLike()));
                    WeatherCondition condition2 = point.getCondition();
                    // Same precipitation rule as the day headers: no percent flag when the
                    // condition's category is 1.
                    boolean showPrecip = condition2 != null && WeatherIcons.getCategory(condition2) != 1;
                    String formattedChance = WeatherIcons.formatPercent(point.precipitation, showPrecip);

                    if (formattedChance != null) {
                        forecastSb.append(' ');
                        forecastSb.append(formattedChance);
                    }
                    String forecastText = forecastSb.toString();

                    HourlyWeatherAdapter.HourlyItem item = new HourlyWeatherAdapter.HourlyItem(time, this.context,
                            iconRes.intValue(), formattedTimeCs, forecastText);

                    result.add(item);
                }
            }

            List<DailyWeatherDataPoint> dailyPoints = weather.dailyPoints;
            if (!dailyPoints.isEmpty()) {
                CharSequence iconUp = this.tintedIcon(R.drawable.ic_expand_less_24dp);
                CharSequence iconDown = this.tintedIcon(R.drawable.ic_expand_more_24dp);

                String bestPatternTime = DateFormat.getBestDateTimePattern(this.locale,
                        DateFormat.is24HourFormat(this.context) ? "H:mm" : "hh:mm");

                // Daily points are read in list order, and the loop stops at the first one after
                // lastDayTime, so no later day adds sun rows.
                for (DailyWeatherDataPoint day : dailyPoints) {
                    if (day.time > weather.lastDayTime)
                        break;
                    // sunrise and sunset are in seconds and scaled to millis. Only times later
                    // than the forecast time become rows, labeled with the up arrow for sunrise
                    // and the down arrow for sunset.
                    long sunriseTime = day.sunrise * DateUtils.SECOND_IN_MILLIS;
                    if (sunriseTime > weather.nowMillis) {
                        int icon = R.drawable.ic_weather_twilight;
                        CharSequence timeCs = DateFormat.format(bestPatternTime, sunriseTime);
                        CharSequence icon2 = iconUp;
                        hourlyItems.add(new HourlyWeatherAdapter.HourlyItem(sunriseTime, this.context, icon, timeCs, icon2));
                    }

                    long sunsetTime = day.sunset * DateUtils.SECOND_IN_MILLIS;
                    if (sunsetTime > weather.nowMillis) {
                        int icon = R.drawable.ic_weather_twilight;
                        CharSequence timeCs = DateFormat.format(bestPatternTime, sunsetTime);
                        CharSequence icon2 = iconDown;
                        hourlyItems.add(new HourlyWeatherAdapter.HourlyItem(sunsetTime, this.context, icon, timeCs, icon2));
                    }

                }
            }

            // Merges nowcast, hourly, extra and sun rows with HourlyComparator; the divider scans
            // below read the list in this order.
            if (hourlyItems.size() > 1) {
                ListSort.sortWith(hourlyItems, new HourlyComparator<>());
            }

            // Current time plus one day, truncated by CalendarUtils.truncateToDay. The first row
            // at or after that time gets a divider.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            CalendarUtils.truncateToDay(calendar);
            long tomorrowStart = calendar.getTimeInMillis();

            HourlyWeatherAdapter.HourlyItem firstTomorrow = null;
            for (HourlyWeatherAdapter.HourlyItem item : hourlyItems) {
                if (item.timestamp >= tomorrowStart) {
                    firstTomorrow = item;
                    break;
                }
            }

            if (firstTomorrow != null) {
                firstTomorrow.showDivider = true;
            }

            // Walks backward from the end to the last row earlier than the forecast time; after
            // previous(), nextIndex() is that row's index, and the row after it gets a divider.
            // Example: times [now-10m, now-5m, now, now+1h] stop at index 1, so index 2 is marked.
            // If no row is earlier, or the earlier row is the last one, nothing is marked.
            ListIterator<HourlyWeatherAdapter.HourlyItem> iterator2 = hourlyItems.listIterator(hourlyItems.size());
            int index = -1;
            while (true) {
                if (!iterator2.hasPrevious()) {
                    break;
                }
                HourlyWeatherAdapter.HourlyItem item = iterator2.previous();
                if (item.timestamp < weather.nowMillis) {
                    index = iterator2.nextIndex();
                    break;
                }
            }
            int firstForeastIndex = index;
            if (firstForeastIndex != -1 && hourlyItems.size() > firstForeastIndex + 1) {
                hourlyItems.get(firstForeastIndex + 1).showDivider = true;
            }

        } else {
            hourlyItems = null;
        }

        // Without a forecast the strip gets EmptyItems.INSTANCE. Whether collection is empty later
        // decides between the strip tile and the error tile.
        List finalHourlyItems = hourlyItems != null ? hourlyItems : EmptyItems.INSTANCE;
        Collection collection = (Collection) finalHourlyItems;
        this.listAdapter.differ.submitList(collection);
        List<EventHolder> eventItems = this.weatherState.events;
        // Opens the system insert screen for CalendarContract.Events, then runs finishLaunch.
        Transformer clickAdd = new Transformer() {
            @Override
            public final Object invoke(Object p1) {
                View it = (View) p1;
                Intent createEvent = new Intent("android.intent.action.INSERT");
                createEvent.setData(CalendarContract.Events.CONTENT_URI);
                CalendarDialogAdapter t = CalendarDialogAdapter.this;
                IntentLauncher.launch(t.context, createEvent, it);
                CalendarDialogAdapter.finishLaunch(t);
                return Unit.INSTANCE;
            }
        };
        // Flags 368 give the button layout, no subtitle and a title loaded from the resource; the
        // tile is dated today with actionOrder 0.
        ActionTile addEventTile = new ActionTile(this.context, today, R.drawable.ic_add_24dp, R.string.calendar_dialog_create_event,
                null, 0, 0, clickAdd, 368);
        // A HashSet, because WeatherItem equality is by day. Forecast headers are added first, so
        // for those days the later null-weather items for now and for events are rejected and the
        // forecast version stays.
        Set<CalendarTile> items = new HashSet<>();

        if (weather != null) {
            List<DailyWeatherDataPoint> dailyPoints = weather.dailyPoints;
            if (dailyPoints != null) {
                for (DailyWeatherDataPoint day : dailyPoints) {
                    items.add(new WeatherItem(day.time, day));
                }
            }
        }
        // Today always gets a header, and so does the day of each event.
        items.add(new WeatherItem(nowMillis, null));
        for (EventHolder event : eventItems) {
            items.add(new WeatherItem(event.startMillis, null));
        }

        ActionTile promotionTile = null;
        List<CalendarTile> mutated = new ArrayList<>();
        // A non-empty strip adds the strip tile. When the strip is empty and weatherResult carries
        // an error, that error must be a NoWeatherDataException (anything else throws
        // IllegalArgumentException) and an error tile is added; when there is no error, nothing is
        // added.
        if (!(collection.isEmpty())) {
            mutated.add(new HorizontalListTile(this.nowMillis));
        } else {
            Throwable error = WeatherResult.getError(weatherResult);
            if (error != null) {
                if (!(error instanceof NoWeatherDataException))
                    throw new IllegalArgumentException("Failed requirement.".toString());
                String message = this.stringContext.getString(R.string.error_no_weather);

                // The click hands the error captured in this rebuild, with the no-weather message,
                // to errorHandler.
                ErrorTile errorTile = new ErrorTile(this.nowMillis, new Transformer() {
                    @Override
                    public final Object invoke(Object p1) {
                        View it = (View) p1;
                        CalendarDialogAdapter.this.errorHandler.handle((Exception) error, message);
                        return Unit.INSTANCE;
                    }
                });
                mutated.add(errorTile);
            }
        }

        boolean compact = this.compact;
        // Only non-compact dialogs get the create-event tile.
        if (!compact)
            mutated.add(addEventTile);

        // EventHolder objects join the tile list directly and are bound by EventViewHolder.
        mutated.addAll(items);
        mutated.addAll(eventItems);

        // In compact mode a show-appointments tile is added with actionOrder 1.
        // DayKey(Long.MAX_VALUE) puts it on a far-future day, after every dated tile.
        ActionTile expandTile = compact ? new ActionTile(this.context, new DayKey(Long.MAX_VALUE),
                R.drawable.ic_event_24dp, R.string.calendar_dialog_show_appointments, null, 1, 0,
                new ShowAppointmentsClick(this), 368) : null;

        // A promotion appears only without calendar permission and outside compact mode, since
        // expandTile is null exactly when compact is false.
        boolean needsPromotion = !this.calendarPermission.hasPermission() && expandTile == null;
        if (needsPromotion) {
            DayKey promotionDay = new DayKey(Long.MAX_VALUE);
            PromotionClick promotionClick = new PromotionClick(this);
            // Picks one of three promotion messages at random, each with the same chance. All
            // three share the far-future day, actionOrder 1 and the promotion layout. They use
            // promotionProvider's id as subtitle and flags 48, which keep that subtitle and load
            // the title.
            int pick = (new Random()).nextInt(3);
            BillingManager provider = this.promotionProvider;
            switch (pick) {
                case 0: {
                    int message = R.string.calendar_dialog_promotion_at_a_glance;
                    int icon = R.drawable.ic_home_24dp;
                    promotionTile = new ActionTile(this.context, promotionDay, icon, message, provider.getId(), 1,
                            R.layout.calendar_tile_promotion, promotionClick, 48);
                    break;
                }

                case 1: {
                    int message = R.string.calendar_dialog_promotion_weather;
                    int icon = R.drawable.ic_sun_24dp;
                    promotionTile = new ActionTile(this.context, promotionDay, icon, message, provider.getId(), 1,
                            R.layout.calendar_tile_promotion, promotionClick, 48);
                    break;
                }

                default: {
                    int message = R.string.calendar_dialog_promotion_more_appointments;
                    int icon = R.drawable.ic_calendar_view_day_24dp;
                    promotionTile = new ActionTile(this.context, promotionDay, icon, message, provider.getId(), 1,
                            R.layout.calendar_tile_promotion, promotionClick, 48);
                    break;
                }

            }

        }

        // Always added. Flags 80 drop the subtitle, and with title resource 0 the tile shows only
        // its icon in the centered layout; actionOrder 2 places it after the show-appointments or
        // promotion tile.
        ActionTile collapseTile = new ActionTile(this.context, new DayKey(Long.MAX_VALUE),
                R.drawable.ic_expand_less_24dp, 0, null, 2,
                R.layout.calendar_tile_button_centered, new CollapseClick(this), 80);

        ActionTile[] tiles = {expandTile, promotionTile, collapseTile};
        // filterNotNull drops whichever of expandTile and promotionTile was not created.
        mutated.addAll(ArrayUtils.filterNotNull(tiles));
        this.differ.submitList(mutated);
    }

    /**
     * Binds a day header. Its click opens the calendar at the header's time through
     * CalendarIntents and then runs finishLaunch.
     */
    public final class WeatherItemViewHolder extends ListAdapter2<CalendarTile>.ViewHolder<WeatherItem> {
        public final TextView dateText;
        public final TextView timeUntilText;
        public final TextView descriptionText;
        public final ImageView iconImageView;

        public WeatherItemViewHolder(View view) {
            super(view);

            this.dateText = (TextView) view.findViewById(R.id.date_text_view);
            this.timeUntilText = (TextView) view.findViewById(R.id.time_until_text_view);
            this.descriptionText = (TextView) view.findViewById(R.id.description_text_view);
            this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
            CalendarDialogAdapter.this.attachClick(this, view, new BiTransformer() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    View it = (View) p1;
                    WeatherItem event = (WeatherItem) p2;
                    Intent intent = CalendarIntents.IntentFactory.buildViewIntent(event.time);
                    CalendarDialogAdapter t = CalendarDialogAdapter.this;
                    IntentLauncher.launch(t.context, intent, it);
                    CalendarDialogAdapter.finishLaunch(t);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public final void bind(DiffableList.DiffableItem calendarTile) {
            WeatherItem eventViewHolder = (WeatherItem) calendarTile;

            CharSequence charSequence = eventViewHolder.title;
            this.dateText.setText(charSequence);

            CharSequence charSequence2 = eventViewHolder.timeUntil;
            this.timeUntilText.setText(charSequence2);

            CharSequence charSequence3 = eventViewHolder.description;
            // The description and icon views collapse when the tile has none, which is the case
            // for today's header and for days without a forecast.
            boolean hasDescription = !(charSequence3 == null || charSequence3.length() == 0);
            this.descriptionText.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
            if (hasDescription) {
                this.descriptionText.setText(charSequence3);
            }

            Drawable drawable = eventViewHolder.icon;
            boolean hasIcon = drawable != null;
            this.iconImageView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            // Setting a null drawable also clears an icon left over from a recycled view.
            iconImageView.setImageDrawable(drawable);
        }
    }

    /**
     * Connects the nested RecyclerView, the rubber band layout and the scroll hint to the shared
     * listAdapter once per holder through UpdateHolder. The strip's rows change through
     * listAdapter submissions in rebuildItems, so bind sets nothing.
     */
    public final class WeatherRecyclerViewHolder extends ListAdapter2<CalendarTile>.ViewHolder<HorizontalListTile> {
        public WeatherRecyclerViewHolder(View view) {
            super(view);

            RubberBandLayout rubberBandLayout = (RubberBandLayout) view.findViewById(R.id.rubber_band_layout);
            RecyclerView recyclerView = (RecyclerView) rubberBandLayout.findViewById(R.id.recycler_view);
            View scrollHint = view.findViewById(R.id.scroll_hint);
            new UpdateHolder(recyclerView, listAdapter, iconLoader, rubberBandLayout, scrollHint);
        }

        @Override
        public final void bind(DiffableList.DiffableItem calendarTile) {
            HorizontalListTile horizontalListTile = (HorizontalListTile) calendarTile;
        }
    }

    /**
     * Binds a calendar event row: title, optional subtitle, click listener and an icon tinted with
     * the event color.
     */
    public final class EventViewHolder extends ListAdapter2<CalendarTile>.ViewHolder<EventHolder> {
        public final TextView headerText;
        public final TextView contentText;
        public final ImageView iconView;

        public EventViewHolder(View view) {
            super(view);

            this.headerText = (TextView) view.findViewById(R.id.header_text_view);
            this.contentText = (TextView) view.findViewById(R.id.content_text_view);
            this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
        }

        @Override
        public final void bind(DiffableList.DiffableItem calendarTile) {
            EventHolder eventViewHolder = (EventHolder) calendarTile;

            CharSequence charSequence = eventViewHolder.title;
            this.headerText.setText(charSequence);
            CharSequence charSequence2 = eventViewHolder.subtitle;
            boolean hasSubtitle = !(charSequence2 == null || charSequence2.length() == 0);

            this.contentText.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
            if (hasSubtitle)
                this.contentText.setText(charSequence2);

            // A new listener is made on each bind because holders are recycled across events, and
            // each listener captures the event it was bound with.
            EventClickListener eventClickListener = new EventClickListener(eventViewHolder, this, CalendarDialogAdapter.this);
            this.itemView.setOnClickListener(eventClickListener);

            int eventColor = eventViewHolder.color;

            // Color 0 falls back to accentColor, and the tint is applied as a single-color
            // ColorStateList.
            int color = eventColor == 0 ? accentColor : eventColor;
            ImageTint.setTintList(this.iconView, ColorStateList.valueOf(color));
        }
    }

    /**
     * Clicks run the bound ErrorTile's action, which in rebuildItems reports the error to
     * errorHandler; the tile has no text to bind.
     */
    public final class ErrorRetryViewHolder extends ListAdapter2<CalendarTile>.ViewHolder<ErrorTile> {
        public ErrorRetryViewHolder(View view) {
            super(view);
            CalendarDialogAdapter.this.attachClick(this, view, new BiTransformer() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    View it = (View) p1;
                    ErrorTile errorTile = (ErrorTile) p2;
                    errorTile.action.invoke(it);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public final void bind(DiffableList.DiffableItem calendarTile) {
            ErrorTile errorTile = (ErrorTile) calendarTile;
        }
    }

    /**
     * Shared holder for the plain, centered and promotion action layouts; its click runs the bound
     * tile's clickHandler.
     */
    public final class ActionViewHolder extends ListAdapter2<CalendarTile>.ViewHolder<ActionTile> {
        public final TextView headerText;
        public final TextView contentText;
        public final ImageView iconView;

        public ActionViewHolder(View view) {
            super(view);

            this.headerText = (TextView) view.findViewById(R.id.header_text_view);
            this.contentText = (TextView) view.findViewById(R.id.content_text_view);
            this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            CalendarDialogAdapter.this.attachClick(this, view,
                    new BiTransformer() {
                @Override
                public final Object invoke(Object view, Object tile) {
                    View it = (View) view;
                    ((ActionTile) tile).clickHandler.invoke(it);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public final void bind(DiffableList.DiffableItem calendarTile) {
            ActionTile actionTile = (ActionTile) calendarTile;

            CharSequence charSequence = actionTile.title;
            // Tiles without title text, such as the collapse tile, hide the header view.
            boolean hasTitle = !(charSequence == null || charSequence.length() == 0);
            this.headerText.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            if (hasTitle) {
                this.headerText.setText(charSequence);
            }

            // contentText is null when the layout has no content_text_view, because findViewById
            // returns null in that case; the subtitle step is then skipped.
            if (this.contentText != null) {
                CharSequence charSequence2 = actionTile.subtitle;
                boolean hasSubtitle = !(charSequence2 == null || charSequence2.length() == 0);

                this.contentText.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
                if (hasSubtitle) {
                    this.contentText.setText(charSequence2);
                }
            }

            // The icon is set on every bind, so a recycled holder always shows the current tile's
            // drawable.
            this.iconView.setImageDrawable(actionTile.icon);
        }
    }
}
