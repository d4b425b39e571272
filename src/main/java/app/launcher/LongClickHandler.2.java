package app.launcher;

import android.view.View;

public final class LongClickHandler extends ArityFunction implements TwoArgFunction {
    public static final LongClickHandler INSTANCE = new LongClickHandler();

    public LongClickHandler() {
        super(2);
    }

    @Override
    public final Object call(Object view, Object item) {
        return ((IconAdapter.IconItem) item).onLongClick((View) view);
    }
}
