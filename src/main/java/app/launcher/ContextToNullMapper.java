/*
 * Single-argument function that casts its argument to Context and returns null. A non-Context
 * argument throws ClassCastException, and the shared instance serves all callers.
 */
package app.launcher;

import android.content.Context;

public final class ContextToNullMapper extends ArityLambda implements Transformer {
    public static final ContextToNullMapper instance = new ContextToNullMapper();

    public ContextToNullMapper() {
        super(1);
    }

    @Override // app.launcher.Transformer
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return null;
    }
}
