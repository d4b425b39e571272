package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
/**
 * Builds a Request from three dependencies resolved out of the given scope; it takes exactly two
 * arguments, matching the arity passed to the superclass.
 */
public final class RequestFactory extends Lambda implements Function2 {
    public static final RequestFactory INSTANCE = new RequestFactory();
    public RequestFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // The injection context is cast but never read here; every dependency comes from the
        // scope.
        return new Request(
            (ScreenNode.Payload) scope.get(null, ClassRefs.of(ScreenNode.Payload.class), null),
            (Clock) scope.get(null, ClassRefs.of(Clock.class), null),
            (UsageStatsSource) scope.get(null, ClassRefs.of(UsageStatsSource.class), null)
    );
    }
}
