/*
 * Shared single instance of a one-argument function that casts its argument to Context and always
 * returns null.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class NoOpContextAction extends Lambda implements Transformer {
    public static final NoOpContextAction INSTANCE = new NoOpContextAction();

    public NoOpContextAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a Context throws ClassCastException here.
        Context context = (Context) obj;
        return null;
    }
}
