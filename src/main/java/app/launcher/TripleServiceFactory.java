package app.launcher;

public final class TripleServiceFactory extends LambdaBase
        implements BiFactory {
    public static final TripleServiceFactory INSTANCE = new TripleServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        // The first parameter is the scope and the second the injection context, despite the
        // parameter names; swapping them fails the casts with ClassCastException.
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // Dependencies are resolved left to right in constructor order, each looked up by class
        // with no qualifier.
        return new HomeScreenPresenter((HomeScreen) scope.get(null, ClassRefs.of(HomeScreen.class), null), (GridSizer) scope.get(null, ClassRefs.of(GridSizer.class), null), (PanelLayout) scope.get(null, ClassRefs.of(PanelLayout.class), null));
    }

    public TripleServiceFactory() {
        super(2);
    }
}
