/*
 * A task run through the analytics manager that asks its measurement service for user properties
 * matching origin and name, optionally with internal ones, and delivers them to the callback.
 * onFailure hands the callback null instead, so callers must accept a null result.
 */
package app.launcher;

public final class SetUserPropertyTask extends AnalyticsTask {
    public final String origin;
    public final String name;
    public final boolean includeInternal;
    public final PropertiesCallback callback;
    public final AnalyticsManager manager;

    public SetUserPropertyTask(AnalyticsManager manager, String origin, String name, boolean includeInternal,
            PropertiesCallback callback) {
        super(manager, true);
        this.manager = manager;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MeasurementService analytics = this.manager.analytics;
        // execute relies on the manager's measurement service being set before the task runs.
        Checks.checkNotNull(analytics);
        analytics.getUserProperties(this.origin, this.name, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
