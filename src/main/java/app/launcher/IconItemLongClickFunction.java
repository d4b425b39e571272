/*
 * One shared, stateless two-argument callback: it casts its arguments to a View and an
 * IconAdapter.IconItem and returns that item's onLongClick(view) result.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import android.view.View;

public final class IconItemLongClickFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final IconItemLongClickFunction INSTANCE = new IconItemLongClickFunction();

    public IconItemLongClickFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object view, Object item) {
        return ((IconAdapter.IconItem) item).onLongClick((View) view);
    }
}
