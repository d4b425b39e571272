/*
 * Asks the host's analytics service to generate an event id, which goes to the stored callback;
 * reset instead hands that callback null.
 */
package app.launcher;

public final class ReportEventTask extends AnalyticsTask {
    public final AnalyticsManager host;
    public final ResultCallback event;

    public ReportEventTask(AnalyticsManager host, ResultCallback callback) {
        super(host, true);
        this.host = host;
        this.event = callback;
    }

    @Override
    public final void reset() {
        this.event.onResult(null);
    }

    @Override
    public final void run() {
        AnalyticsService analyticsService = this.host.analyticsService;
        // The service is passed through Checks.checkNotNull before the call is made.
        Checks.checkNotNull(analyticsService);
        analyticsService.generateEventId(this.event);
    }
}
