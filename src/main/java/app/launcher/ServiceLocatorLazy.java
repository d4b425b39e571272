package app.launcher;

public final class ServiceLocatorLazy extends AbstractFactory implements ValueProvider {
    public final ServiceLocator resolver;

    public ServiceLocatorLazy(ServiceLocator resolver) {
        super(0);
        this.resolver = resolver;
    }

    /**
     * Resolves the home screen from the locator on each call, with no qualifier or parameters.
     */
    @Override
    public final Object getValue() {
        ClassKey key = ClassRefs.keyFor(HomeScreen.class);
        return (HomeScreen) resolver.resolve(null, key, null);
    }
}
