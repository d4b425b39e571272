/*
 * Wraps a single-argument Kotlin function that opens manual icon replacement for a fixed home
 * screen when invoked.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ViewClickAction extends Lambda<Unit> implements Function1<android.view.View, Unit> {
    @Override
    public final Unit invoke(android.view.View obj) {
        // The clicked View passed in is ignored; only the controller and screen captured at
        // construction are used.
        this.owner.showManualReplace(this.screen);
        return Unit.INSTANCE;
    }

    public ViewClickAction(IconPackController controller, HomeScreen screen) {
        super(1);
        this.owner = controller;
        this.screen = screen;
    }

    public final IconPackController owner;
    public final HomeScreen screen;
}
