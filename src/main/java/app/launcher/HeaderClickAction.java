/*
 * Two-argument Kotlin lambda that takes a header item as its second argument and passes the view
 * captured at construction to that item's click callback, if one is set.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import android.view.View;

public final class HeaderClickAction extends Lambda implements Function2 {
    public final View clickedView;

    public HeaderClickAction(final View clickedView) {
        super(2);
        this.clickedView = clickedView;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast but not used, so the callback receives the captured view
        // rather than the passed one.
        final View view = (View) o;
        final Function1<View, Unit> onClick = ((TileSheetAdapter.HeaderItem)o2).onClick;
        if (onClick != null) {
            onClick.invoke(this.clickedView);
        }
        return Unit.INSTANCE;
    }
}
