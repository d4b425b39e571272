package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launcher.Transformer;
import kotlin.Unit;
/**
 * Mirror of ToggleClickListener: a disabled toggle is turned on via onToggle(true); when enabled,
 * onTap runs. Null callbacks are skipped.
 */
public final class InverseToggleClickListener extends Lambda implements Transformer {
    public final boolean enabled;
    public final Transformer<Boolean, Unit> onToggle;
    public final Function0<Unit> onTap;

    @Override
    public final Object invoke(Object view) {
        if (!this.enabled) {
            if (this.onToggle != null) {
                this.onToggle.invoke(Boolean.valueOf(true));
            }
        } else if (this.onTap != null) {
            this.onTap.invoke();
        }

        return Unit.INSTANCE;
    }

    public InverseToggleClickListener(Function0 onTap, Transformer onToggle, boolean enabled) {
        super(1);
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onTap = onTap;
    }
}
