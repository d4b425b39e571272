package app.launcher;

import java.util.List;

/**
 * A resolved list whose first entry's flag is false.
 */
public final class SequenceResolvedList extends ResolvedList {
    public SequenceResolvedList(List items) {
        super(items);
    }
}
