package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The tile sheet's placeholder pen tile: a click hands the home screen to the sheet's callbacks. */
public final class PenToolClickAction implements Function0<Unit> {
    public final TileSheetAdapter adapter;
    public final HomeScreen screen;

    public PenToolClickAction(TileSheetAdapter adapter, HomeScreen screen) {
        this.adapter = adapter;
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        adapter.callbacks.onPenToolClick(screen);
        return Unit.INSTANCE;
    }
}
