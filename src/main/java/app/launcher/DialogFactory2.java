package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class DialogFactory2 extends Lambda implements Function2 {
    public static final DialogFactory2 INSTANCE = new DialogFactory2();
    public DialogFactory2() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Produces a Dialog, not anything of its own name; the payload type is the one nested in
        // the dialog package's BaseDialogController, not another Payload class.
        return new Dialog(
            (dralalio.launcher.dialog.BaseDialogController.Payload) scope.get(null, ClassRefs.of(dralalio.launcher.dialog.BaseDialogController.Payload.class), null),
            (AppResources) scope.get(null, ClassRefs.of(AppResources.class), null),
            (WidgetHost) scope.get(null, ClassRefs.of(WidgetHost.class), null),
            (FavoritesRepository) scope.get(null, ClassRefs.of(FavoritesRepository.class), null)
    );
    }
}
