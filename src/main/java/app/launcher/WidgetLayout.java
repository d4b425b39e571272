/*
 * A BaseLayout over Integer keys and values whose layout work goes to a LayoutAlgorithmImpl built
 * on the same items list.
 */
package app.launcher;

import java.util.ArrayList;

public final class WidgetLayout extends BaseLayout<Integer, Integer> {

    @Override
    public final LayoutAlgorithm<Integer, Integer> createAlgorithm() {
        // Each call builds a new algorithm over the current items.
        return new LayoutAlgorithmImpl(items);
    }

    public WidgetLayout(ArrayList items) {
        super(items);
    }
}
