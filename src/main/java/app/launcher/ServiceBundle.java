/*
 * Plain holder for services, filled by one of two constructors. The four-component constructor
 * sets only the final component fields. The seven-argument constructor calls it with nulls, so its
 * bundles have null components, and then assigns the configuration and service fields.
 */
package app.launcher;

public final class ServiceBundle {
    public final PrimaryComponent firstComponent;
    public final SecondaryComponent secondComponent;
    public final TertiaryComponent thirdComponent;
    public final QuaternaryComponent fourthComponent;

    public ServiceBundle(PrimaryComponent primary, SecondaryComponent secondary, TertiaryComponent tertiary, QuaternaryComponent quaternary) {
        this.firstComponent = primary;
        this.secondComponent = secondary;
        this.thirdComponent = tertiary;
        this.fourthComponent = quaternary;
    }

    /** The bundle that ServiceBundleProvider builds: its configuration and services, two of them made on first use. */
    public ServiceConfig config;
    /**
     * In bundles made by the four-component constructor, these seven fields stay null because
     * nothing assigns them.
     */
    public LazyValue activityPresence;
    public ServiceState userSession;
    public LazyValue loginFacade;
    public ServiceStorage secureSettings;
    public BatteryMonitor battery;
    public TimeSource clock;

    public ServiceBundle(ServiceConfig config, LazyValue activityPresence, ServiceState userSession, LazyValue loginFacade, ServiceStorage secureSettings, BatteryMonitor battery, TimeSource clock) {
        // The delegating call must come first, so the seven assignments below run after the
        // component fields are already null.
        this(null, null, null, null);
        this.config = config;
        this.activityPresence = activityPresence;
        this.userSession = userSession;
        this.loginFacade = loginFacade;
        this.secureSettings = secureSettings;
        this.battery = battery;
        this.clock = clock;
    }
}
