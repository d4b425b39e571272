/*
 * Shared stateless click action: given the clicked View and a PurchaseTileAdapter.FooterItem, it
 * calls that item's onClick with the view and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class FooterClickAction extends Lambda implements Function2 {

    public static final FooterClickAction INSTANCE = new FooterClickAction();

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        ((PurchaseTileAdapter.FooterItem) p2).onClick.invoke(view);
        return Unit.INSTANCE;
    }

    public FooterClickAction() {
        super(2);
    }
}
