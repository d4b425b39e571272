/*
 * Click callback for a toggle-style view. When its item is already checked, it reports a switch to
 * off by calling onToggle(false); otherwise it runs onClick. The checked flag and both callbacks
 * are final, so they cannot change after construction.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function0;
import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ToggleClickHandler extends Lambda implements Function1 {
    public final boolean checked;
    public final Function1<Boolean, Unit> onToggle;
    public final Function0<Unit> onClick;

    public ToggleClickHandler(Function0 onClick, Function1 onToggle, boolean checked) {
        // Arity 1 matches Function1: the handler takes one argument, the clicked view.
        super(1);
        this.checked = checked;
        this.onToggle = onToggle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object target) {
        // The cast requires the argument to be a View, but the view is not used after that.
        View view = (View) target;
        if (this.checked) {
            Function1<Boolean, Unit> toggle = this.onToggle;
            // A null callback is skipped in either branch, so the click then does nothing.
            if (toggle != null) {
                toggle.invoke(false);
            }
        } else {
            Function0<Unit> action = this.onClick;
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
