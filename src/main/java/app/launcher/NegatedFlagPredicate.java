/*
 * A stateless one-argument predicate, shared through INSTANCE, that returns true for a
 * NotificationGroupEntry whose info.flag is false and false otherwise.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
public final class NegatedFlagPredicate extends Lambda implements Function1 {
    public static final NegatedFlagPredicate INSTANCE = new NegatedFlagPredicate();

    public NegatedFlagPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(!((NotificationGroupEntry) obj).info.flag);
    }
}
