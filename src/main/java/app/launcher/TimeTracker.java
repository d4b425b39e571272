/*
 * Keeps a Calendar and a formatted clock string in step with system time broadcasts and the
 * 12/24-hour setting, and pushes each update to registered listeners. The constructor sets the
 * zone, builds the patterns, registers the broadcast receiver and settings observer, computes the
 * first text, then attaches itself to the settings and lifecycle hosts. start() re-registers and
 * sets started, which gates every notifyTimeChanged refresh; stop() unregisters both callbacks and
 * clears it. Receiver and observer callbacks are delivered through a main-looper Handler.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Tracks the current time.
 */
public final class TimeTracker implements PromptSettings, ClockTextSource, LifecycleHost.WallpaperAdapter {
    public static final Companion Companion = new Companion();
    public final Context context;
    /**
     * Zone offset from UTC in milliseconds, taken only when setTimeZone runs; a UTC+2 zone gives
     * 7200000.
     */
    public int zoneOffset;
    public boolean started;
    /**
     * Covers both the broadcast receiver and the content observer, since stop() unregisters the
     * two together under this one flag.
     */
    public boolean receiverRegistered;
    public String timeFormat;
    public String timeFormatCompact;
    public String datePattern;
    public Calendar calendar;
    /**
     * When non-null, computeText shows this hour at minute zero instead of the real time;
     * toggleHourFormat sets and clears it.
     */
    public Integer alternateHour;
    public CharSequence currentText;
    public final ArrayList<ClockTextSource.WallpaperAdapter> listeners = new ArrayList<>();
    public final Handler timeHandler = new Handler(Looper.getMainLooper());
    private final TimeSettingObserver timeSettingObserver;
    public final String separator = "–";
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only a zone change carries the new zone id in the "time-zone" extra; tick and
            // time-set broadcasts just refresh the text.
            if (Equality.areEqual("android.intent.action.TIMEZONE_CHANGED", intent.getAction()))
                setTimeZone(intent.getStringExtra("time-zone"));
            notifyTimeChanged();
        }
    };

    public static final class Companion {
    }

    public TimeTracker(Context context, LifecycleHost lifecycleOwner, SettingsHost host) {
        this.context = context;
        this.timeSettingObserver = new TimeSettingObserver(this.timeHandler);
        // Must run before computeText, which formats the calendar this call creates.
        this.setTimeZone(null);
        this.updatePatterns();
        this.registerTimeReceiver();
        this.currentText = this.computeText();
        host.getSettings().addObserver(this);
        // registerTimeReceiver has just set the flag, so the observer is registered here, pairing
        // with the unregister in stop().
        if (receiverRegistered)
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), true, timeSettingObserver);

        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void updatePatterns() {
        final Locale locale = Locale.getDefault();
        this.timeFormat = DateFormat.getBestDateTimePattern(locale, DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm");
        // Strips the am/pm marker "a" and spaces, so a pattern such as "h:mm a" becomes "h:mm" for
        // the compact clock text.
        this.timeFormatCompact = StringUtils.replace(StringUtils.replace(this.timeFormat, "a", ""), " ", "");
        this.datePattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMMd");
    }

    /**
     * Both onChange overloads rebuild the patterns and refresh, so either callback form the
     * platform uses gives the same result.
     */
    public final class TimeSettingObserver extends ContentObserver {
        @Override
        public final void onChange(boolean selfChange) {
            updatePatterns();
            notifyTimeChanged();
        }

        @Override
        public final void onChange(boolean selfChange, Uri uri) {
            updatePatterns();
            notifyTimeChanged();
        }

        public TimeSettingObserver(Handler handler) {
            super(handler);
        }
    }

    public final void notifyTimeChanged() {
        // While stopped, currentText is left as is and listeners hear nothing.
        if (!started)
            return;
        final long currentTimeMillis = System.currentTimeMillis();
        // The calendar is moved to now before computeText reads it; listeners then receive that
        // same timestamp.
        calendar.setTimeInMillis(currentTimeMillis);
        this.currentText = computeText();
        for (ClockTextSource.WallpaperAdapter listener : listeners)
            listener.zoneOffset(currentTimeMillis);
    }

    public final void registerTimeReceiver() {
        // Guarded so repeated calls register the receiver once; the later setTimeZone picks up any
        // zone change missed while unregistered.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIME_TICK");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // No permission is required of senders, and the handler makes onReceive run on the
            // main thread.
            context.registerReceiver(this.timeReceiver, intentFilter, null, this.timeHandler);
            this.setTimeZone(null);
        }
    }

    public final void setTimeZone(String timezone) {
        final TimeZone defaultTimezone;
        if (timezone != null)
            defaultTimezone = TimeZone.getTimeZone(timezone);
        else
            defaultTimezone = TimeZone.getDefault();

        // A new Calendar replaces the old one, starting at the current time in that zone.
        this.calendar = Calendar.getInstance(defaultTimezone);
        zoneOffset = defaultTimezone.getOffset(System.currentTimeMillis());
    }

    public final CharSequence computeText() {
        Calendar currentDate = null;
        Integer hour = this.alternateHour;
        if (hour != null) {
            hour = hour.intValue();
            // Uses today's date in the default zone, not the tracked zone; with alternateHour 9
            // the text shows 9:00.
            currentDate = Calendar.getInstance();
            currentDate.set(Calendar.HOUR_OF_DAY, hour);
            currentDate.set(Calendar.MINUTE, 0);
        }

        // formatTime(Calendar) uses the compact pattern, so the result has no am/pm marker.
        return this.formatTime(currentDate != null ? currentDate : calendar);
    }

    @Override
    public final void stop() {
        if (this.receiverRegistered) {
            context.unregisterReceiver(timeReceiver);
            context.getContentResolver().unregisterContentObserver(timeSettingObserver);
            receiverRegistered = false;
        }

        // Clears started so later broadcasts or toggles skip refreshing until start() runs again.
        if (started)
            started = false;
    }

    @Override
    public final void start() {
        if (!receiverRegistered) {
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), true, timeSettingObserver);
            // The 12/24-hour setting may have changed while the observer was unregistered.
            updatePatterns();
        }
        // Sets receiverRegistered after the observer is registered above, so stop() can undo both.
        registerTimeReceiver();
        if (!started) {
            // Only the stopped-to-started transition forces an immediate refresh.
            started = true;
            notifyTimeChanged();
        }
    }

    @Override
    public final void toggleHourFormat() {
        Integer hour = null;
        // From null, picks the hour of the first SDK flag that is set, checked from newest down,
        // e.g. only the API 29 flag gives 10; from non-null, clears it back to the real time.
        if (this.alternateHour == null) {
            if (SdkLevels.atLeastApi31)
                hour = 12;
            else if (SdkLevels.atLeastApi30)
                hour = 11;
            else if (SdkLevels.atLeastApi29)
                hour = 10;
            else if (SdkLevels.atLeastApi28)
                hour = 9;
            else if (SdkLevels.atLeastApi26 || SdkLevels.atLeastApi27)
                hour = 8;
            else if (SdkLevels.atLeastApi24 || SdkLevels.atLeastApi25)
                hour = 7;
            else if (SdkLevels.atLeastApi23)
                hour = 6;
            else
                hour = 5;
        }

        this.alternateHour = hour;
        notifyTimeChanged();
    }

    @Override
    public final int getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public final CharSequence getCurrentText() {
        return currentText;
    }

    @Override
    public final void addListener(ClockTextSource.WallpaperAdapter listener) {
        // Duplicates are ignored, so one listener is notified once per update.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public final void removeListener(ClockTextSource.WallpaperAdapter listener) {
        listeners.remove(listener);
    }

    @Override
    public final Object refresh(Continuation<? super Unit> continuation) {
        // Rebuilds the patterns without calling notifyTimeChanged, and returns Unit at once
        // without suspending.
        updatePatterns();
        return Unit.INSTANCE;
    }

    @Override
    public final CharSequence formatTime(long timeInMillis) {
        // Uses the full pattern with any am/pm marker, unlike the Calendar overload.
        return DateFormat.format(timeFormat, timeInMillis);
    }

    @Override
    public final CharSequence formatTime(Calendar cal) {
        return DateFormat.format(timeFormatCompact, cal);
    }

    @Override
    public final CharSequence formatDate(Calendar cal) {
        return DateFormat.format(datePattern, cal);
    }

    @Override
    public final CharSequence formatDate(long timeInMillis) {
        return DateFormat.format(datePattern, timeInMillis);
    }

    @Override
    public final CharSequence formatCurrentDate() {
        // Formats the tracked calendar, last moved by notifyTimeChanged or replaced by
        // setTimeZone.
        return this.formatDate(calendar);
    }

    @Override
    public final CharSequence getSeparator() {
        return separator;
    }
}
