package app.launcher;

/**
 * Stateless factory building a ProfileHolder from the profile key resolved in the scope.
 */
public final class UnaryServiceFactory extends LambdaBase
        implements BiFactory {
    public static final UnaryServiceFactory INSTANCE = new UnaryServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // The second argument is never read here.
        return new ProfileHolder((Profiles.ProfileKey) scope.get(null, ClassRefs.of(Profiles.ProfileKey.class), null));
    }

    public UnaryServiceFactory() {
        super(2);
    }
}
