/*
 * A shared two-argument function that casts its arguments to a View and an icon item, forwards the
 * click to the item, and returns Unit.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;

public final class ClickHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ClickHandler INSTANCE = new ClickHandler();

    public ClickHandler() {
        // The arity of 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object view, Object item) {
        ((IconAdapter.IconItem) item).onClick((View) view);
        return Unit.INSTANCE;
    }
}
