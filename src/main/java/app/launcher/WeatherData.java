/*
 * Wraps a weather forecast with its creation time and unit choice, and derives display data from
 * it: an hourly series that includes the current reading, values for any moment, the time the
 * shown weather next changes, per-day lists and 30-minute precipitation windows. The constructor
 * builds and sorts hourlyPoints once. findSurroundingHours locates the hourly pair around a time,
 * and interpolateHourly blends that pair. getPrecipitationPeriods splits minutely data into rain
 * and dry windows and labels each with an interpolated hourly point. findNextChange takes the
 * first such window and the next hourly point to pick the earliest moment the shown icon or
 * rounded temperature would change.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.backend.model.common.WeatherForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class WeatherData {
    public final WeatherForecast forecast;
    public final long createdTimestamp;
    public final boolean useMetricSystem;
    /**
     * Holds the current reading plus every forecast hourly point, sorted by time in the
     * constructor; it is never empty because the current reading is always added.
     */
    public final ArrayList<HourlyWeatherDataPoint> hourlyPoints;

    /**
     * forecast, forecast.current and forecast.hourly are dereferenced here, so none may be null.
     */
    public WeatherData(WeatherForecast forecast, long createdTimestamp, boolean useMetricSystem) {
        this.forecast = forecast;
        this.createdTimestamp = createdTimestamp;
        this.useMetricSystem = useMetricSystem;
        ArrayList<HourlyWeatherDataPoint> points = new ArrayList<>(forecast.hourly.size() + 1);
        HourlyWeatherDataPoint firstHourly = ListUtils.firstOrNull(forecast.hourly);
        // The current reading has no precipitation probability of its own, so it borrows the first
        // hourly point's value, or 0 when there is no hourly data.
        float firstPrecip = firstHourly != null ? firstHourly.precipitationProbability : 0f;
        CurrentWeatherDataPoint cur = forecast.current;
        points.add(new HourlyWeatherDataPoint(cur.time,
                cur.temperature,
                cur.apparentTemperature, firstPrecip, cur.conditions));
        points.addAll(forecast.hourly);
        // Sorting matters only when at least one hourly point was added. findSurroundingHours and
        // getPrecipitationPeriods rely on this order, taking the first later point and treating
        // the last element as the latest.
        if (points.size() > 1) {
            MutableListUtils.sortWith(points, new HourlyTimeComparator<>());
        }
        hourlyPoints = points;
    }

    /**
     * Builds a point for an arbitrary time from the pair found by findSurroundingHours. With no
     * earlier point the later one, possibly null, is returned as is, and equal times also return
     * the later one.
     */
    public final HourlyWeatherDataPoint interpolateHourly(long time) {
        FlagPair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> surrounding = findSurroundingHours(time);
        HourlyWeatherDataPoint previous = surrounding.before;
        HourlyWeatherDataPoint next = surrounding.after;
        if (previous != null) {
            if (next == null) {
                return previous;
            }

            long prevTime = previous.timeMillis;
            long nextTime = next.timeMillis;
            if (prevTime != nextTime) {
                if (!(prevTime < nextTime)) {
                    throw new IllegalArgumentException(prevTime + " > " + nextTime);
                }
                if (!(prevTime <= time && time <= nextTime)) {
                    throw new IllegalArgumentException("now (" + time + ") not in between " + prevTime + " and " + nextTime);
                }
                long range = nextTime - prevTime;
                if (range == 0L) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
                }

                // Fraction of the way from the earlier hour to the later one, e.g. 10:00 and 11:00
                // with time 10:15 give 0.25; each numeric field is then derived with
                // Interpolation.lerp at that fraction.
                float progress = (float) (time - prevTime) / range;
                float temp = Interpolation.lerp(next.temperature, previous.temperature, progress, previous.temperature);
                float apparentTemp = Interpolation.lerp(next.apparentTemperature, previous.apparentTemperature, progress, previous.apparentTemperature);
                // The condition is not blended: the earlier hour's condition holds below the
                // halfway mark and the later one's from 0.5 on.
                WeatherCondition weather = progress < 0.5f ? previous.getCondition() : next.getCondition();
                List<WeatherCondition> weatherOrEmpty = weather != null
                        ? Collections.singletonList(weather)
                        : EmptyCollections.EMPTY_LIST;
                float precipProbability = Interpolation.lerp(next.precipitationProbability, previous.precipitationProbability, progress, previous.precipitationProbability);

                // The constructor is given time / 1000 rather than the millisecond value.
                return new HourlyWeatherDataPoint(time / 1000L, temp, apparentTemp, precipProbability, weatherOrEmpty);
            }
        }
        return next;
    }

    /**
     * Returns when the displayed icon or rounded temperature is expected to change, with the
     * current formatted temperature and icon, or null when getPrecipitationPeriods yields no
     * window. The change time is the earliest of the first window's end, the next hourly point,
     * the midpoint to a point with a different icon, and the moment the temperature crosses the
     * next rounding boundary.
     */
    public final NextChange findNextChange(long time) {
        List<ForecastWindow> periods = getPrecipitationPeriods(true, time);
        if (periods.isEmpty()) {
            return null;
        }
        ForecastWindow current = ListUtils.first(periods);
        long timeToPrecipEnd = current.endTime;

        // getPrecipitationPeriods(true, time) must start its first window exactly at time and end
        // it later; anything else is rejected.
        if (!(current.startTime == time && timeToPrecipEnd > time)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        FlagPair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> surrounding = findSurroundingHours(time);
        HourlyWeatherDataPoint next = surrounding.after;
        int nextEvent = current.iconRes;
        float curTemp = current.temperature;

        long changeTime;
        if (next == null) {
            // Without a later hourly point nothing bounds the change, and Long.MAX_VALUE puts it
            // beyond any real time.
            changeTime = Long.MAX_VALUE;
        } else {
            long highestTryTime = next.timeMillis;
            // A change is never reported past the next hourly point.
            if (timeToPrecipEnd > highestTryTime) {
                timeToPrecipEnd = highestTryTime;
            }

            WeatherCondition weatherCodeObj = next.getCondition();
            Integer weatherCodeIcon = weatherCodeObj != null ? WeatherIcons.getIconResId(weatherCodeObj) : null;
            boolean sameIcon = weatherCodeIcon != null && nextEvent == weatherCodeIcon;

            changeTime = timeToPrecipEnd;
            HourlyWeatherDataPoint previous = surrounding.before;
            // A different icon takes over halfway between the surrounding hourly points
            if (!sameIcon && previous != null) {
                // E.g. hours at 10:00 and 11:00 give 10:30; the midpoint is used only if it is
                // still ahead of time and not beyond the capped window end.
                long midpoint = (previous.timeMillis + highestTryTime) / 2L;
                if (midpoint > time && midpoint <= timeToPrecipEnd) {
                    changeTime = midpoint;
                }
            }

            // Converted the same way as the window temperature from getPrecipitationPeriods, so
            // both are compared in the displayed unit.
            float nextTemp = useMetricSystem ? next.temperature : next.getImperialTemperature();

            if (Math.round(curTemp) != Math.round(nextTemp)) {
                // Time at which the displayed (rounded) temperature changes
                float goalTemp = Math.round(curTemp)
                        + (curTemp > nextTemp
                        ? -0.501f
                        : 0.5f);
                // goalTemp sits just past the rounding boundary in the direction of travel. 20.3
                // rising to 22.0 gives 20.5. Falling to 18.0 gives 19.499, so rounding really
                // drops to 19.
                float tempRange = nextTemp - curTemp;
                if (tempRange == 0f) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
                }
                long windowStart = current.startTime;
                // Linear solve for the boundary crossing between the window start and the next
                // hour: 20.3 to 22.0 over 10:00–11:00 needs (20.5 − 20.3) / 1.7 ≈ 0.118 of the
                // hour, about 10:07.
                long timeToTempChange = (long) ((highestTryTime - windowStart) * ((goalTemp - curTemp) / tempRange) + windowStart);
                if (timeToTempChange <= changeTime) {
                    changeTime = timeToTempChange;
                }
            }
        }

        // The reported temperature and icon belong to the current window, not to the moment of
        // change.
        String formattedTemp = WeatherIcons.formatDegrees(curTemp);
        return new NextChange(changeTime, formattedTemp, nextEvent);
    }

    /**
     * Gathers the data for a day view: all precipitation windows from time, forecast hourly points
     * after time up to the start of the day after tomorrow, and up to eight daily points starting
     * today.
     */
    public final DayForecast getDayForecast(long time) {
        // This cutoff comes from the clock at call time via Calendar.getInstance(), not from the
        // time argument.
        Calendar startOfDayPlusTwo = Calendar.getInstance();
        startOfDayPlusTwo.add(Calendar.DAY_OF_YEAR, 2);
        CalendarUtils.truncateToDay(startOfDayPlusTwo);
        long startOfDayTwoDaysLater = startOfDayPlusTwo.getTimeInMillis();

        List<ForecastWindow> precip = getPrecipitationPeriods(false, time);
        List<HourlyWeatherDataPoint> hourlyList = this.forecast.hourly;
        List<HourlyWeatherDataPoint> hourly = new ArrayList<>();
        for (HourlyWeatherDataPoint p : hourlyList) {
            long timestamp = p.timeMillis;
            // Keeps points strictly after time and before the cutoff. forecast.hourly is read
            // directly, so the synthetic current point in hourlyPoints never appears here.
            if (1L + time <= timestamp && timestamp < startOfDayTwoDaysLater) {
                hourly.add(p);
            }
        }
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.setTimeInMillis(time);
        CalendarUtils.truncateToDay(startOfToday);
        long startTime = startOfToday.getTimeInMillis();
        // startTime and startOfTomorrow bound the calendar day containing time in the default time
        // zone.
        startOfToday.add(Calendar.HOUR_OF_DAY, 24);
        long startOfTomorrow = startOfToday.getTimeInMillis();
        List<DailyWeatherDataPoint> dailyList = this.forecast.daily;
        List<DailyWeatherDataPoint> daily = new ArrayList<>();
        for (DailyWeatherDataPoint p : dailyList) {
            if (p.timeMillis >= startTime) {
                daily.add(p);
            }
        }
        List<DailyWeatherDataPoint> upcomingDays = ListUtils.take(daily, 8);
        // If the earliest kept daily point begins at or after startOfTomorrow, today is absent and
        // the whole daily list is replaced by an empty one.
        DailyWeatherDataPoint firstDaily = ListUtils.firstOrNull(upcomingDays);
        // Daily data is only shown if it starts with today
        List<DailyWeatherDataPoint> dailyResult = firstDaily == null || firstDaily.timeMillis >= startOfTomorrow
                ? EmptyCollections.EMPTY_LIST
                : upcomingDays;

        return new DayForecast(time, startOfDayTwoDaysLater, precip, hourly, dailyResult);
    }

    /**
     * Returns the last hourly point at or before time and the first one after it. For example,
     * points at 10:00 and 11:00 with time 10:20 give (10:00, 11:00). A time before the first point
     * gives (null, first), and a time at or after the last point, up to an hour past it, gives
     * (null, last). Outside the accepted range both sides are null.
     */
    public final FlagPair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> findSurroundingHours(long time) {
        // Only within 12 hours of the current data and up to one hour after the last hourly point
        final int ONE_HOUR = 60 * 60 * 1000;
        // Both limits fit in int: twelve hours is 43,200,000 ms.
        final int TWELVE_HOURS = 60 * 60 * 1000 * 12;

        if (time <= forecast.current.timeMillis + TWELVE_HOURS &&
                !hourlyPoints.isEmpty() &&
                time <= ListUtils.last(hourlyPoints).timeMillis + ONE_HOUR) {

            HourlyWeatherDataPoint previous = null;
            for (HourlyWeatherDataPoint next : hourlyPoints) {
                if (next.timeMillis > time) {
                    return new FlagPair<>(previous, next);
                }
                previous = next;
            }

            return new FlagPair<>(null, ListUtils.last(hourlyPoints));
        }
        return new FlagPair<>(null, null);
    }

    /**
     * Covers the 30 minutes from startTime. Minutely points in (startTime, startTime + 30 min] are
     * walked in time order and split into alternating rain and dry windows, and each window is
     * then labelled with an icon, temperature and probability from interpolateHourly. With no
     * minutely data, a single window comes from hourly interpolation alone. With onlyFirstPeriod,
     * at most one window is returned.
     */
    public final List<ForecastWindow> getPrecipitationPeriods(boolean onlyFirstPeriod, long startTime) {
        final int THIRTY_MINUTES = 30 * 60 * 1000;
        final int THREE_MINUTES = 3 * 60 * 1000;
        long endTime = startTime + THIRTY_MINUTES;
        if (hourlyPoints.isEmpty()) {
            return EmptyCollections.EMPTY_LIST;
        }

        List<MinutelyWeatherDataPoint> sortedMinutely = ListUtils.sortedWith(forecast.minutely, new MinutelyTimeComparator<>());
        List<PrecipWindow> periods = EmptyCollections.EMPTY_LIST;
        if (!sortedMinutely.isEmpty()) {
            ArrayList<PrecipWindow> precipWindows = new ArrayList<>(3);
            periods = precipWindows;

            Iterator<MinutelyWeatherDataPoint> iterator = sortedMinutely.iterator();
            long startOfWindow = startTime;
            long endOfWindow = startOfWindow;
            // Stays null until the first point inside the range sets the starting state.
            Boolean wasRaining = null;
            float intensity = 0f;

            while (true) {
                if (iterator.hasNext()) {
                    MinutelyWeatherDataPoint p = iterator.next();
                    long pointTime = p.timeMillis;
                    if (pointTime <= startTime) {
                        continue;
                    }
                    // A point after the 30-minute end falls through to closing the last window,
                    // since the remaining sorted points are later still.
                    if (pointTime <= endTime) {
                        float pointIntensity = p.precipitationIntensity;
                        // Intensity above 0.1 counts as raining; intensity keeps the highest value
                        // seen in the current window.
                        boolean isRaining = pointIntensity > 0.1f;
                        if (intensity < pointIntensity) {
                            intensity = pointIntensity;
                        }

                        if (wasRaining == null) {
                            wasRaining = isRaining;
                        }
                        if (!Equality.areEqual(wasRaining, isRaining)) {
                            // Change in raining/not raining state
                            if (endOfWindow > startOfWindow) {
                                // Only accept the change once it has lasted three minutes
                                if (pointTime >= endOfWindow + THREE_MINUTES) {
                                    // A switch to rain closes a dry window, so it gets 0, while a
                                    // switch to dry records the highest rain intensity. Example:
                                    // start 12:00, dry at 12:01, then rain at 12:05, 12:06 and
                                    // 12:08. This yields the dry window 12:00–12:05, accepted at
                                    // 12:08, and the rest continues as rain.
                                    float endIntensity = isRaining ? 0f : intensity;
                                    precipWindows.add(new PrecipWindow(startOfWindow, endOfWindow, endIntensity));
                                    if (onlyFirstPeriod) {
                                        // Breaking here skips the closing window below, so only
                                        // the first completed window is kept.
                                        break;
                                    }
                                    if (!isRaining) {
                                        intensity = 0f;
                                    }
                                    wasRaining = isRaining;
                                    // The new window starts where the change was first seen;
                                    // endOfWindow equal to startOfWindow means no change is
                                    // pending.
                                    startOfWindow = endOfWindow;
                                }
                            } else {
                                // Remember where the possible change started
                                endOfWindow = pointTime;
                            }
                        } else if (endOfWindow > startOfWindow) {
                            // State went back, drop the pending change
                            endOfWindow = startOfWindow;
                        }
                        continue;
                    }
                }

                // Create period until end
                if (!Equality.areEqual(wasRaining, Boolean.TRUE)) {
                    // A loop ending dry, or with no point in range, closes with intensity 0. With
                    // no point in range, the single window spans the whole 30 minutes.
                    if (!(Equality.areEqual(wasRaining, Boolean.FALSE) || wasRaining == null)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    intensity = 0f;
                }
                precipWindows.add(new PrecipWindow(startOfWindow, endTime, intensity));
                break;
            }
        }

        List<PrecipWindow> periodsList = periods;
        // The loop always adds at least one window, so this fallback runs only without minutely
        // data; it reports the hourly condition with probability 0 and no precipitation.
        if (periodsList.isEmpty()) {
            HourlyWeatherDataPoint hourly = interpolateHourly(startTime);
            if (hourly == null) {
                return EmptyCollections.EMPTY_LIST;
            }

            WeatherCondition weatherCodeObj = hourly.getCondition();
            if (weatherCodeObj == null) {
                return EmptyCollections.EMPTY_LIST;
            }

            int weatherCode = WeatherIcons.getIconResId(weatherCodeObj);
            float temp = useMetricSystem ? hourly.temperature : hourly.getImperialTemperature();

            ForecastWindow fw = new ForecastWindow(weatherCode, temp, 0f, false, startTime, endTime);
            return Collections.singletonList(fw);
        }

        ArrayList<ForecastWindow> forecastWindows = new ArrayList<>(onlyFirstPeriod ? 1 : periodsList.size());
        ForecastWindow previousPeriod = null;
        for (PrecipWindow period : periodsList) {
            ForecastWindow currentWindow = null;

            HourlyWeatherDataPoint hourly = interpolateHourly(period.startTime);
            if (hourly != null) {
                WeatherCondition weatherCodeObj = hourly.getCondition();
                if (weatherCodeObj != null) {
                    // An icon category other than 1 counts as raining for the hourly condition.
                    // When period.isPrecipitation is null, the hourly icon is used as is.
                    boolean isRaining = WeatherIcons.getIconCategory(weatherCodeObj) != 1;
                    Boolean periodRaining = period.isPrecipitation;
                    float temp = hourly.temperature;
                    int icon;
                    if (periodRaining == null || Equality.areEqual(isRaining, periodRaining)) {
                        icon = WeatherIcons.getIconResId(weatherCodeObj);
                    } else {
                        // The hourly condition disagrees with the minutely data, find a fitting category
                        int conditionCategory;
                        findCategory:
                        {
                            if (!Equality.areEqual(periodRaining, Boolean.FALSE)) {
                                long periodStart = period.startTime;
                                // Hourly points from one hour before the period start to four
                                // hours after its end are searched for the first category other
                                // than 1.
                                long endTimeWithFuzziness = period.endTime + 4 * ONE_HOUR_MILLIS;
                                LongInterval fuzzyTimeWindow = new ClosedLongInterval(periodStart - ONE_HOUR_MILLIS, endTimeWithFuzziness);
                                // Use weather codes from hours close to the period
                                for (HourlyWeatherDataPoint h : hourlyPoints) {
                                    long hourTime = h.timeMillis;
                                    if (fuzzyTimeWindow.first <= hourTime && hourTime <= fuzzyTimeWindow.last) {
                                        WeatherCondition cond = h.getCondition();
                                        if (cond != null) {
                                            conditionCategory = WeatherIcons.getIconCategory(cond);
                                            if (conditionCategory != 1) {
                                                break findCategory;
                                            }
                                        }
                                    }
                                }

                                // Nothing in the hourly data, try the daily forecast of that day
                                DailyWeatherDataPoint day = null;
                                for (DailyWeatherDataPoint d : forecast.daily) {
                                    long diff = periodStart - d.timeMillis;
                                    // A daily point whose time lies 0 to 86,400,000 ms (inclusive)
                                    // before the period start is taken as that day.
                                    if (0L <= diff && diff < 86400001L) {
                                        day = d;
                                        break;
                                    }
                                }
                                WeatherCondition dayCondition = day != null ? ListUtils.firstOrNull(day.conditions) : null;
                                // With no daily point, or only category 1, the category is guessed
                                // from temp. temp is still the raw hourly temperature here: above
                                // 2.4 gives 2, below about −0.2 gives 3, otherwise 4.
                                if (dayCondition == null || (conditionCategory = WeatherIcons.getIconCategory(dayCondition)) == 1) {
                                    // Guess from the temperature
                                    if (temp > 2.4f) {
                                        conditionCategory = 2;
                                    } else if (temp < -0.19999999f) {
                                        conditionCategory = 3;
                                    } else {
                                        conditionCategory = 4;
                                    }
                                }
                            } else {
                                conditionCategory = 1;
                            }
                        }

                        // The category is mapped through ConditionCategory.toIconIndex. Index 1
                        // chooses by the period's peak intensity, e.g. 3.0 falls in the band up to
                        // 7.6.
                        switch (ConditionCategory.toIconIndex(conditionCategory)) {
                            case 0:
                                icon = R.drawable.ic_weather_cloudy;
                                break;
                            case 1:
                                float rainIntensity = period.intensity;
                                icon = rainIntensity <= 2.5f ? R.drawable.ic_weather_rain_light
                                        : rainIntensity <= 7.6f ? R.drawable.ic_weather_rain_moderate
                                                : R.drawable.ic_weather_rain_heavy;
                                break;
                            case 2:
                                icon = R.drawable.ic_weather_snow;
                                break;
                            case 3:
                                icon = R.drawable.ic_weather_sleet;
                                break;
                            case 4:
                                icon = R.drawable.ic_weather_thunderstorm;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }

                    // The imperial conversion happens only after the icon is chosen, so the
                    // temperature guess above always sees the raw value.
                    if (!useMetricSystem) {
                        temp = hourly.getImperialTemperature();
                    }

                    float precipProbability = hourly.precipitationProbability;
                    // The probability is pulled to 0.5 when it disagrees with the minutely
                    // verdict: a rain window with 0.2 shows 0.5, and a dry window with 0.8 shows
                    // 0.5.
                    if (periodRaining != null && (periodRaining ? precipProbability < 0.5f : precipProbability > 0.5f)) {
                        precipProbability = 0.5f;
                    }

                    // The minutely verdict wins; the hourly category decides only when it is null.
                    boolean hasPrecipitation = periodRaining != null ? periodRaining.booleanValue() : isRaining;
                    currentWindow = new ForecastWindow(icon, temp, precipProbability, hasPrecipitation, period.startTime, period.endTime);
                }
            }

            if (currentWindow != null) {
                // A window is kept only when its precipitation flag differs from the last kept
                // one. A following window with the same flag is dropped, and the kept window keeps
                // its own endTime. Windows lacking an hourly point or condition are skipped
                // without affecting this.
                boolean isSame = previousPeriod != null && previousPeriod.isPrecipitation == currentWindow.isPrecipitation;
                if (!isSame) {
                    forecastWindows.add(currentWindow);
                    if (onlyFirstPeriod) {
                        return forecastWindows;
                    }
                    previousPeriod = currentWindow;
                }
            }
        }

        return forecastWindows;
    }

    /**
     * Bounds the fuzzy hourly search around a precipitation period.
     */
    private static final long ONE_HOUR_MILLIS = 3600000L;

    /**
     * Equality covers forecast, createdTimestamp and useMetricSystem; hourlyPoints is left out
     * because the constructor derives it from forecast.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherData)) return false;
        WeatherData otherData = (WeatherData) other;
        WeatherForecast otherForecast = otherData.forecast;
        if (!Equality.areEqual(this.forecast, otherForecast)) return false;
        if (this.createdTimestamp != otherData.createdTimestamp) return false;
        return this.useMetricSystem == otherData.useMetricSystem;
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, folding the long
     * timestamp by XOR of its high and low 32 bits.
     */
    @Override
    public final int hashCode() {
        int result = this.forecast.hashCode();
        int scaled = result * 31;
        long timestamp = this.createdTimestamp;
        result = scaled + (int) (timestamp ^ timestamp >>> 32);
        return result * 31 + (this.useMetricSystem ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "WeatherData(forecast=" + this.forecast + ", createdTimestamp=" + this.createdTimestamp + ", useMetricSystem=" + this.useMetricSystem + ")";
    }

    public static final Companion Companion = new Companion();


    public static final class Companion {
    }
}
