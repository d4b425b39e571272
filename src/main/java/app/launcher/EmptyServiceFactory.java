package app.launcher;

/**
 * Stateless factory whose product takes no dependencies.
 */
public final class EmptyServiceFactory extends LambdaBase
        implements BiFactory {
    public static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // resolved but not passed to the holder
        Endpoints.Endpoint endpoint = (Endpoints.Endpoint) scope.get(null, ClassRefs.of(Endpoints.Endpoint.class), null);
        return new EmptyHolder();
    }

    public EmptyServiceFactory() {
        super(2);
    }
}
