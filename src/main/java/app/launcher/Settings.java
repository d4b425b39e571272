package app.launcher;

/**
 * A stored settings value: load reads what was last stored. The store hands out the settings
 * (provider, InstanceProvider2) and the value holder that LauncherCompatImpl reads (INSTANCE).
 */
public class Settings {
    public static final Store store = new Store();

    public Object value;

    public Object load() {
        return value;
    }

    public static final class Store {
        public final Settings settings = new Settings();
        public final ValueHolder<Object> holder = new ValueHolder<>();
        public final Supplier provider = () -> settings;
        public final Supplier INSTANCE = () -> holder;
    }
}
