/*
 * Turns any click on the attached view into trigger(null) on the owner's callback; the clicked
 * view is not passed on.
 */
package app.launcher;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final ClickOwner clickAction;

    public ButtonClickListener(ClickOwner clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(final View view) {
        clickAction.callback.trigger(null);
    }
}
