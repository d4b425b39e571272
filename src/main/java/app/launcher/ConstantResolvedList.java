package app.launcher;

import java.util.List;

/**
 * A resolved list whose first entry's flag is true.
 */
public final class ConstantResolvedList extends ResolvedList {
    public ConstantResolvedList(List items) {
        super(items);
    }
}
