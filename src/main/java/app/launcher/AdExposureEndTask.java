/*
 * Deferred analytics task that, when run, asks the host's analytics instance to end exposure
 * tracking for one ad unit, passing along the async flag inherited from AnalyticsTask.
 */
package app.launcher;

public final class AdExposureEndTask extends AnalyticsTask {
    public final AnalyticsManager adHost;
    public final String adUnitId;

    public AdExposureEndTask(AnalyticsManager analyticsManager, String str) {
        super(analyticsManager, true);
        this.adHost = analyticsManager;
        this.adUnitId = str;
    }

    @Override
    public final void run() {
        FirebaseAnalytics2 firebaseAnalytics2 = this.adHost.analytics;
        Checks.checkNotNull(firebaseAnalytics2);
        firebaseAnalytics2.endAdUnitExposure(this.adUnitId, this.async);
    }
}
