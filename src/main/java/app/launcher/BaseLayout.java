package app.launcher;

import java.util.ArrayList;

/** A layout over a list of items that lays them out with the algorithm it makes (WidgetLayout). */
public abstract class BaseLayout<K, V> {
    protected final ArrayList items;

    public BaseLayout(ArrayList items) {
        this.items = items;
    }

    public abstract LayoutAlgorithm<K, V> createAlgorithm();
}
