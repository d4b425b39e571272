/*
 * Forwards each value change of this ObservableToggle to the owner transformer, passing itself as
 * the argument.
 */
package app.launcher;

import kotlin.Unit;
public final class ReleaseAction extends ObservableToggle {

    public final Transformer<ObservableToggle, Unit> owner;

    @Override
    public final void onValueChanged() {
        owner.invoke(this);
    }

    public ReleaseAction(Transformer<ObservableToggle, Unit> owner) {
        this.owner = owner;
    }
}
