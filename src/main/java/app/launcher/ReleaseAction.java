package app.launcher;

import kotlin.Unit;
/**
 * Toggle whose toggle event is forwarded to the owner callback given at construction.
 */
public final class ReleaseAction extends ObservableToggle {

    public final Transformer<ObservableToggle, Unit> owner;

    @Override
    public final void onToggle() {
        owner.invoke(this);
    }

    public ReleaseAction(ToggleCallback owner) {
        this.owner = owner;
    }
}
