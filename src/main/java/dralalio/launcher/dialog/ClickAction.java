/*
 * Adapts an IntegrationSwitch.Binder2 into a one-argument view callback: invoking it casts the
 * argument to View, passes it to the binder's onClick and returns Unit.
 */
package dralalio.launcher.dialog;

import android.view.View;

import app.launcher.IntegrationSwitch;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ClickAction extends Lambda implements Function1 {
    public final IntegrationSwitch.Binder2 binder;

    public ClickAction(IntegrationSwitch.Binder2 binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object view) {
        this.binder.onClick.invoke((View) view);
        return Unit.INSTANCE;
    }
}
