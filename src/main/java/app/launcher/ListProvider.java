package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of apps the user has hidden. The hidden apps page hands [items] to the page that
 * adds more apps to it; getList gives the same list to suppliers that look it up through Koin.
 */
public final class ListProvider implements LauncherState {
    public final List<ItemInfo> items;

    public ListProvider() {
        this(new ArrayList<>());
    }

    public ListProvider(List<ItemInfo> items) {
        this.items = items;
    }

    public final List<ItemInfo> getList() {
        return items;
    }

    /** The hidden apps list is the launcher state the home screen reads before opening the page. */
    @Override
    public LauncherState.Items getItems() {
        return new LauncherState.Items(items);
    }
}
