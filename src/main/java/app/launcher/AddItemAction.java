package app.launcher;

import java.util.List;

/**
 * Opens the page that adds apps to a list; the page starts from [items], the apps the list holds
 * when it is opened.
 */
public final class AddItemAction {
    public final List<ItemInfo> items;

    public AddItemAction(List<ItemInfo> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "AddItemAction(items=" + items.size() + ")";
    }
}
