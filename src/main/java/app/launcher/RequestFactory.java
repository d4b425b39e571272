/*
 * Koin definition function that builds a Request from a ScreenNode payload, a clock and a
 * usage-stats source, all resolved by type from the calling scope.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class RequestFactory extends Lambda implements Function2 {
    public static final RequestFactory INSTANCE = new RequestFactory();
    public RequestFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // The Clock is resolved from the container, so the time the Request works with comes from
        // whatever Clock definition the scope holds.
        return new Request(
            (ScreenNode.Payload) scope.get(Reflection.getOrCreateKotlinClass(ScreenNode.Payload.class), null, null),
            (Clock) scope.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null),
            (UsageStatsSource) scope.get(Reflection.getOrCreateKotlinClass(UsageStatsSource.class), null, null)
    );
    }
}
