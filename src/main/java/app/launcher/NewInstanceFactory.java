/*
 * Supplies a zero-argument Kotlin function whose shared instance returns a fresh ResultHolder on
 * every call to invoke.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class NewInstanceFactory extends Lambda implements Function0 {
    public static final NewInstanceFactory instance = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ResultHolder();
    }
}
