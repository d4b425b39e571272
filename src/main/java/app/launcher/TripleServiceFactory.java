/*
 * Koin definition callback that returns a new HomeScreenPresenter on each call, built from the
 * HomeScreen, GridSizer and PanelLayout found in the given scope.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class TripleServiceFactory extends Lambda
        implements Function2 {
    public static final TripleServiceFactory INSTANCE = new TripleServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // Lookups run in argument order with no qualifier or parameters, and a wrong type in the
        // scope fails its cast.
        return new HomeScreenPresenter((HomeScreen) scope.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null), (GridSizer) scope.get(Reflection.getOrCreateKotlinClass(GridSizer.class), null, null), (PanelLayout) scope.get(Reflection.getOrCreateKotlinClass(PanelLayout.class), null, null));
    }

    public TripleServiceFactory() {
        super(2);
    }
}
