/*
 * Mirrors InverseToggleClickListener's choice. When enabled is true, a click calls onToggle with
 * false; otherwise it calls onTap. If the chosen callback is null the click does nothing, and in
 * every case the view argument is ignored and Unit is returned.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ToggleClickListener extends Lambda implements Function1 {
    public final boolean enabled;
    public final Function1<Boolean, Unit> onToggle;
    public final Function0<Unit> onTap;

    @Override
    public final Object invoke(Object view) {
        if (this.enabled) {
            if (this.onToggle != null) {
                this.onToggle.invoke(Boolean.valueOf(false));
            }
        } else if (this.onTap != null) {
            this.onTap.invoke();
        }

        return Unit.INSTANCE;
    }

    public ToggleClickListener(Function0 onTap, Function1 onToggle, boolean enabled) {
        super(1);
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onTap = onTap;
    }
}
