package app.launcher;

import java.util.List;

/**
 * Posted by ItemAdapter after a row was swiped out of the list: once the removal has been shown,
 * the current screen's items are made the same as the adapter's, so the next refresh of the screen
 * does not bring the removed row back. Nothing is done when either list was replaced meanwhile.
 */
public final class ItemRemovalTask implements Runnable {
    public final ItemAdapter adapter;
    public final List<ModelBase> newItems;
    public final List<ModelBase> oldItems;
    public final int position;

    public ItemRemovalTask(ItemAdapter adapter, List<ModelBase> newItems, List<ModelBase> oldItems, int position) {
        this.adapter = adapter;
        this.newItems = newItems;
        this.oldItems = oldItems;
        this.position = position;
    }

    @Override
    public void run() {
        if (adapter.getItems() != newItems) {
            return;
        }
        ScreenNode screen = adapter.getController().getCurrentScreen();
        if (screen != null && screen.items == oldItems) {
            screen.items = newItems;
        }
    }
}
