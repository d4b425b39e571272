package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
/**
 * Opens the assistant dialog on the owning controller for the captured home screen whenever
 * invoked.
 */
public final class ViewClickAction extends Lambda implements Transformer {
    @Override
    public final Object zANB8pcnlhgUNxH(Object obj) {
        this.owner.showAssistantDialog(this.screen);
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
