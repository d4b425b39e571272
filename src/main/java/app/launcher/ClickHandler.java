package app.launcher;

import android.view.View;

public final class ClickHandler extends ArityFunction implements TwoArgFunction {
    public static final ClickHandler INSTANCE = new ClickHandler();

    public ClickHandler() {
        super(2);
    }

    @Override
    public final Object call(Object view, Object item) {
        ((IconAdapter.IconItem) item).onClick((View) view);
        return VoidResult.INSTANCE;
    }
}
