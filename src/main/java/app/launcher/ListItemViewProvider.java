/*
 * Creates a ListItemView from the Android Context and the dialog Payload held in a Koin Scope,
 * inside a two-argument Kotlin function of Scope and ParametersHolder.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import dralalio.launcher.dialog.BaseDialogController.Payload;

public final class ListItemViewProvider extends Lambda implements Function2 {
    public static final ListItemViewProvider INSTANCE = new ListItemViewProvider();

    public ListItemViewProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // The Context and the Payload both come from the scope, so the view receives whatever that
        // scope resolves for these types when the call runs, and each call constructs a new
        // ListItemView.
        return new ListItemView((Context) serviceLocator.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Payload) serviceLocator.get(Reflection.getOrCreateKotlinClass(Payload.class), null, null));
    }
}
