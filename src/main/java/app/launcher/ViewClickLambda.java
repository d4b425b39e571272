/*
 * Two-argument callback that casts its arguments to DialogState and View, ignores them, and runs
 * the StateHolder's transformer on that same holder, returning Unit.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import kotlin.Unit;

public final class ViewClickLambda extends Lambda implements Function2 {

    public final StateHolder state;

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialogState dialog = (DialogState) p1;
        View view = (View) p2;
        StateHolder h = state;
        h.transformer.invoke(h);
        return Unit.INSTANCE;
    }

    public ViewClickLambda(StateHolder state) {
        super(2);
        this.state = state;
    }
}
