/*
 * Immutable bundle of the collaborators a service needs: an endpoint, a stats store, a clock, a
 * batch policy, a scheduler, a logger and metrics. Several fields are named differently from their
 * parameters; for example, apiEndpoint is stored as coordinator.
 */
package app.launcher;

public final class ServiceConfig {
    public final BaseScreen.Endpoint coordinator;
    public final StatsStore cache;
    public final Clock clock;
    public final Policy batchConfig;
    public final Scheduler scheduler;
    public final Logger logger;
    public final Metrics metrics;

    public ServiceConfig(BaseScreen.Endpoint apiEndpoint, StatsStore cacheStore, Clock clock, Policy batchConfig, Scheduler scheduler, Logger debugLogger, Metrics metricsReporter) {
        coordinator = apiEndpoint;
        cache = cacheStore;
        this.clock = clock;
        this.batchConfig = batchConfig;
        this.scheduler = scheduler;
        logger = debugLogger;
        metrics = metricsReporter;
    }
}
