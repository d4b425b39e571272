/*
 * Shared one-argument function whose invoke ignores its argument and always returns null.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
public final class ContextMapper extends Lambda implements Transformer {
    public static final ContextMapper instance = new ContextMapper();

    @Override
    public final Object invoke(Object context) {
        return null;
    }

    public ContextMapper() {
        super(1);
    }

}
