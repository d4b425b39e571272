package app.launcher;

import dralalio.launcher.dialog.BaseDialogController;

/**
 * Builds a DialogPresenter from seven scope lookups; argument order must match the presenter
 * constructor.
 */
public final class SevenServiceFactory extends LambdaBase
        implements BiFactory {
    public static final SevenServiceFactory INSTANCE = new SevenServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // Each lookup is cast to its requested type, so a binding registered under the wrong type
        // fails here with ClassCastException.
        return new DialogPresenter((BaseDialogController.Payload) scope.get(null, ClassRefs.of(BaseDialogController.Payload.class), null), (DialogOptions) scope.get(null, ClassRefs.of(DialogOptions.class), null), (ClockTextSource) scope.get(null, ClassRefs.of(ClockTextSource.class), null), (ItemDecorator) scope.get(null, ClassRefs.of(ItemDecorator.class), null), (ViewHolderFactory) scope.get(null, ClassRefs.of(ViewHolderFactory.class), null), (ClickEvent) scope.get(null, ClassRefs.of(ClickEvent.class), null), (IconPackManager) scope.get(null, ClassRefs.of(IconPackManager.class), null));
    }

    public SevenServiceFactory() {
        super(2);
    }
}
