/*
 * Packages a request to clear a conditional user property as a task. run reads the manager's
 * analytics object only when the task executes, checks that it is non-null, and forwards the
 * stored name, namespace and params unchanged.
 */
package app.launcher;

import android.os.Bundle;

public final class ClearConditionalUserPropertyTask extends AnalyticsTask {
    public final AnalyticsManager service;
    public final String name;
    public final String namespace;
    public final Bundle params;

    @Override
    public final void run() {
        FirebaseAnalytics2 analytics = service.analytics;
        // The analytics field is read at run time rather than in the constructor, so a task built
        // before analytics exists still works if the field is set before it runs.
        Preconditions.checkNotNull(analytics);
        analytics.clearConditionalUserProperty(name, namespace, params);
    }

    public ClearConditionalUserPropertyTask(AnalyticsManager service, String name, String namespace, Bundle params) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.namespace = namespace;
        this.params = params;
    }
}
