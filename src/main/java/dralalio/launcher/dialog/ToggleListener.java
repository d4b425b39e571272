package dralalio.launcher.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.launcher.Transformer;
import kotlin.Unit;
/**
 * Adapts a view-only click handler to the two-argument checked-state callback. The Boolean state
 * is ignored.
 */
public final class ToggleListener extends Lambda implements Function2 {
    public final Transformer<View, Unit> onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj2).booleanValue();
        this.onClick.invoke((View) obj);
        return Unit.INSTANCE;
    }

    public ToggleListener(Transformer<? super View, Unit> onClick) {
        super(2);
        this.onClick = (Transformer<View, Unit>) onClick;
    }
}
