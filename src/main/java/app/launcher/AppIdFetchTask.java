/*
 * Queued analytics task that asks the host's analytics instance for the GMP app id and passes the
 * result to the callback; if the task is cancelled, the callback gets null instead.
 */
package app.launcher;

public final class AppIdFetchTask extends AnalyticsTask {
    public final AnalyticsManager host;
    public final Callback2 callback;

    @Override
    public final void execute() {
        FirebaseAnalytics2 analytics = this.host.analytics;
        Checks.checkNotNull(analytics);
        analytics.getGmpAppId(callback);
    }

    public AppIdFetchTask(
            AnalyticsManager host,
            Callback2 callback
    ) {
        super(host, true);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        callback.notifyResult(null);
    }
}
