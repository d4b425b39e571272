package app.launcher;

import dralalio.launcher.dialog.BaseDialogController;

/**
 * Builds a ShortcutPresenter from five scope lookups.
 */
public final class FiveServiceFactory extends LambdaBase
        implements BiFactory {
    public static final FiveServiceFactory INSTANCE = new FiveServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // The dialog payload must be bound in the scope, or this lookup and thus creation fails.
        return new ShortcutPresenter((AppScope) scope.get(null, ClassRefs.of(AppScope.class), null), (BaseDialogController.Payload) scope.get(null, ClassRefs.of(BaseDialogController.Payload.class), null), (AnalyticsTracker) scope.get(null, ClassRefs.of(AnalyticsTracker.class), null), (ClockTextSource) scope.get(null, ClassRefs.of(ClockTextSource.class), null), (AppState) scope.get(null, ClassRefs.of(AppState.class), null));
    }

    public FiveServiceFactory() {
        super(2);
    }
}
