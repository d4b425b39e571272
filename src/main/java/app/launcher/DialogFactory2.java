/*
 * Koin definition function that builds a Dialog from four dependencies resolved in the calling
 * scope, one of which is the nested Payload type of BaseDialogController.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class DialogFactory2 extends Lambda implements Function2 {
    public static final DialogFactory2 INSTANCE = new DialogFactory2();
    public DialogFactory2() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        // These casts throw ClassCastException if invoke receives anything other than a Scope and
        // a ParametersHolder.
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // Lookups run left to right, so any dependency not yet created is created in this order.
        return new Dialog(
            (dralalio.launcher.dialog.BaseDialogController.Payload) scope.get(Reflection.getOrCreateKotlinClass(dralalio.launcher.dialog.BaseDialogController.Payload.class), null, null),
            (AppResources) scope.get(Reflection.getOrCreateKotlinClass(AppResources.class), null, null),
            (Toolbar) scope.get(Reflection.getOrCreateKotlinClass(Toolbar.class), null, null),
            (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null)
    );
    }
}
