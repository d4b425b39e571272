package app.launcher;

public final class SixServiceFactory extends LambdaBase
        implements BiFactory {
    public static final SixServiceFactory INSTANCE = new SixServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        // All six lookups run in order even though only three reach the controller.
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // payload, events and cache are resolved but not passed to the controller
        Holders.HolderPayload payload = (Holders.HolderPayload) scope.get(null, ClassRefs.of(Holders.HolderPayload.class), null);
        ContentStore store = (ContentStore) scope.get(null, ClassRefs.of(ContentStore.class), null);
        ContentObserver observer = (ContentObserver) scope.get(null, ClassRefs.of(ContentObserver.class), null);
        ConfigSource configSource = (ConfigSource) scope.get(null, ClassRefs.of(ConfigSource.class), null);
        ContentEvents events = (ContentEvents) scope.get(null, ClassRefs.of(ContentEvents.class), null);
        ContentCache cache = (ContentCache) scope.get(null, ClassRefs.of(ContentCache.class), null);
        // Only store, observer and configSource are passed, in that order.
        return new ContentController(store, observer, configSource);
    }

    public SixServiceFactory() {
        super(2);
    }
}
