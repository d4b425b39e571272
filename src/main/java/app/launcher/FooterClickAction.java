package app.launcher;

import kotlin.jvm.functions.Function0;
import android.view.View;

/**
 * Shared footer click handler. It forwards the clicked view to the item's onClick.
 */
public final class FooterClickAction extends BaseLambda implements Function0 {

    public static final FooterClickAction INSTANCE = new FooterClickAction();

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        ((PurchaseTileAdapter.FooterItem) p2).onClick.invoke(view);
        return EmptyResult.INSTANCE;
    }

    public FooterClickAction() {
        super(2);
    }
}
