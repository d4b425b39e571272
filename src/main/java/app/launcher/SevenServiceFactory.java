/*
 * Koin definition callback that resolves seven dependencies from the given scope, among them the
 * dialog payload, options, clock text source and icon pack manager, and returns a new
 * DialogPresenter built from them on each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.dialog.BaseDialogController;

public final class SevenServiceFactory extends Lambda
        implements Function2 {
    public static final SevenServiceFactory INSTANCE = new SevenServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // The first parameter holds the Scope and the second holds the ParametersHolder, so the
        // names are the other way round.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // Java evaluates these lookups left to right, so a missing definition stops the rest.
        return new DialogPresenter((BaseDialogController.Payload) scope.get(Reflection.getOrCreateKotlinClass(BaseDialogController.Payload.class), null, null), (DialogOptions) scope.get(Reflection.getOrCreateKotlinClass(DialogOptions.class), null, null), (ClockTextSource) scope.get(Reflection.getOrCreateKotlinClass(ClockTextSource.class), null, null), (ItemDecorator) scope.get(Reflection.getOrCreateKotlinClass(ItemDecorator.class), null, null), (ViewHolderFactory) scope.get(Reflection.getOrCreateKotlinClass(ViewHolderFactory.class), null, null), (ClickEvent) scope.get(Reflection.getOrCreateKotlinClass(ClickEvent.class), null, null), (IconPackManager) scope.get(Reflection.getOrCreateKotlinClass(IconPackManager.class), null, null));
    }

    public SevenServiceFactory() {
        super(2);
    }
}
