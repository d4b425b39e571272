package app.launcher;

/**
 * Stateless factory wrapping the scope's profile key in a ProfileWrapper.
 */
public final class WrappedServiceFactory extends LambdaBase
        implements BiFactory {
    public static final WrappedServiceFactory INSTANCE = new WrappedServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // The lookup must resolve or the wrapper cannot be created.
        return new ProfileWrapper((Profiles.ProfileKey) scope.get(null, ClassRefs.of(Profiles.ProfileKey.class), null));
    }

    public WrappedServiceFactory() {
        super(2);
    }
}
