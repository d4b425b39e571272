package app.launcher;

import android.view.View;

public final class IconItemLongClickFunction extends ArityFunction implements TwoArgFunction {
    public static final IconItemLongClickFunction INSTANCE = new IconItemLongClickFunction();

    public IconItemLongClickFunction() {
        super(2);
    }

    @Override
    public final Object call(Object view, Object item) {
        return ((IconAdapter.IconItem) item).onLongClick((View) view);
    }
}
