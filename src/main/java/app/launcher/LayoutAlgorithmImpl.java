package app.launcher;

import java.util.ArrayList;

/** WidgetLayout's algorithm over the layout's items list. */
public final class LayoutAlgorithmImpl implements LayoutAlgorithm<Integer, Integer> {
    public final ArrayList items;

    public LayoutAlgorithmImpl(ArrayList items) {
        this.items = items;
    }
}
