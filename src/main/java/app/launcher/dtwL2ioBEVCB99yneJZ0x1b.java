package app.launcher;

import kotlin.Unit;

/** Kotlin's Unit value, under the name the callbacks return it by. */
public final class dtwL2ioBEVCB99yneJZ0x1b {
    public static final Unit RUFhn871Yf1Lwly = Unit.INSTANCE;

    private dtwL2ioBEVCB99yneJZ0x1b() {
    }
}
