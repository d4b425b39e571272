/*
 * Adapts a one-argument view click handler to a (view, checked) listener by ignoring the boolean.
 */
package dralalio.launcher.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ToggleListener extends Lambda implements Function2 {
    public final Function1<View, Unit> onClick;

    /**
     * The boolean is unboxed but unused, so a null flag throws NullPointerException before the
     * handler runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj2).booleanValue();
        this.onClick.invoke((View) obj);
        return Unit.INSTANCE;
    }

    public ToggleListener(Function1<? super View, Unit> onClick) {
        super(2);
        this.onClick = (Function1<View, Unit>) onClick;
    }
}
