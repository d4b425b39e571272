/*
 * Runs a MorningModeTimerLoop coroutine on the scope's dispatcher while the screen is interactive,
 * and cancels it when the screen turns off. The constructor registers the scheduler as a
 * UsageStatsSource observer and checks the current state once, so a loop starts at once if the
 * screen is already interactive. updateJob holds the one running job, and the existing job is
 * cancelled before a new one is launched.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.SharedPreferences;

public final class WeatherUpdateScheduler implements UsageStatsSource.CoroutineBuildersKt {
    public static final Companion Companion = new Companion();
    public final long intervalMillis;
    public final ClockWidgetHelper settingsStore;
    public final AlarmScheduler2 clock;
    public final UsageStatsSource usageStats;
    public final CoroutineDispatcher dispatcher;
    public final SharedPreferences prefs;
    public final CoroutineScope coroutineScope;
    public final WeatherRepository repository;
    /**
     * Null while the screen is off and before the first interactive state.
     */
    public ImageRequest2 updateJob;

    @Override
    public final void onUsageChanged(UsageStatsSource.ScreenState state, long elapsed) {
        // States other than these two leave the current job as it is.
        switch (state) {
            case INTERACTIVE:
                if (updateJob != null)
                    updateJob.cancel(null);
                // Without the cancel above, reassigning updateJob would leave the old loop running
                // beside the new one.
                updateJob = BuildersKt.launch(dispatcher, null, new MorningModeTimerLoop(this, null), 3);
                break;
            case SCREEN_OFF:
                if (updateJob != null) updateJob.cancel(null);
                updateJob = null;
                break;
        }
    }

    public WeatherUpdateScheduler(long intervalMillis, CoroutineScope coroutineScope,
                                  UsageStatsSource usageStats, WeatherRepository repository,
                                  ClockWidgetHelper settingsStore, AlarmScheduler2 clock,
                                  SharedPreferences prefs) {
        this.intervalMillis = intervalMillis;
        this.coroutineScope = coroutineScope;
        this.usageStats = usageStats;
        this.repository = repository;
        this.settingsStore = settingsStore;
        this.clock = clock;
        this.prefs = prefs;
        this.dispatcher = ScopeUtils.dispatcherOf(coroutineScope);
        usageStats.getObservers().register(this);
        if (usageStats.getState() == UsageStatsSource.ScreenState.INTERACTIVE) {
            if (updateJob != null) {
                updateJob.cancel(null);
            }

            updateJob = BuildersKt.launch(dispatcher, null, new MorningModeTimerLoop(this, null), 3);
        }
    }

    public static final class Companion {
    }
}
