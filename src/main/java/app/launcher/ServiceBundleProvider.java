/*
 * Provider that builds a new ServiceBundle from seven other providers on every get. Five of them
 * are asked for their values right away and cast to the bundle's parameter types. The typeKey and
 * network providers are passed to Lazies.of instead of being called. A provider whose value has
 * the wrong type makes get throw ClassCastException.
 */
package app.launcher;

public final class ServiceBundleProvider implements RElicWVwRYxE {

    public final RElicWVwRYxE configProvider;
    public final RElicWVwRYxE typeKey;
    public final RElicWVwRYxE stateProvider;
    public final RElicWVwRYxE networkProvider;
    public final RElicWVwRYxE storageProvider;
    public final RElicWVwRYxE batteryProvider;
    public final RElicWVwRYxE timeProvider;

    @Override
    public final Object get() {
        Object config = this.configProvider.get();
        // typeKey is wrapped rather than called, so its get is not invoked by this method.
        LazyValue activityPresence = Lazies.of(this.typeKey);
        Object userSession = this.stateProvider.get();
        // Like typeKey, the network provider is only wrapped here, not called.
        LazyValue loginFacade = Lazies.of(this.networkProvider);
        Object secureSettings = this.storageProvider.get();
        BatteryMonitor battery = (BatteryMonitor) this.batteryProvider.get();
        Object messageDatabase = this.timeProvider.get();
        // Argument order must match the ServiceBundle constructor: config, typeKey wrapper, state,
        // network wrapper, storage, battery, time.
        return new ServiceBundle((ServiceConfig) config, activityPresence, (ServiceState) userSession, loginFacade, (ServiceStorage) secureSettings, battery, (TimeSource) messageDatabase);
    }

    public ServiceBundleProvider(RElicWVwRYxE configProvider, ProviderFactory typeKey, RElicWVwRYxE stateProvider, RElicWVwRYxE networkProvider, RElicWVwRYxE storageProvider, RElicWVwRYxE batteryProvider, RElicWVwRYxE timeProvider) {
        this.configProvider = configProvider;
        // typeKey arrives as a ProviderFactory and is stored through the RElicWVwRYxE interface
        // type.
        this.typeKey = typeKey;
        this.stateProvider = stateProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.batteryProvider = batteryProvider;
        this.timeProvider = timeProvider;
    }
}
