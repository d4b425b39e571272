/*
 * Shared stateless click action: given the clicked View and a PurchaseTileAdapter.ButtonItem, it
 * calls that item's onClick with the view and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class ButtonClickAction extends Lambda implements Function2 {

    public static final ButtonClickAction INSTANCE = new ButtonClickAction();

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        ((PurchaseTileAdapter.ButtonItem) p2).onClick.invoke(view);
        return Unit.INSTANCE;
    }

    public ButtonClickAction() {
        super(2);
    }
}
