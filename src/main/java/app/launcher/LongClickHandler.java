/*
 * Handles a long press on a view by posting a long-click event for its item to the owner's click
 * events, then reports the press as consumed.
 */
package app.launcher;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final AppItem item;
    public final ClickTarget owner;

    public LongClickHandler(ClickTarget owner, AppItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppItem item = this.item;
        ClickTarget clickTarget = this.owner;
        // The same item is passed as both constructor arguments.
        LongClickEvent event = new LongClickEvent(item, item);
        clickTarget.clickEvents.post(event, true);
        // Returning true tells Android the long click was consumed.
        return true;
    }
}
