package app.launcher;

import java.util.List;

/**
 * A list of entries as ValueWrapper.resolve gives it: constant (its first entry's flag is true) or
 * a sequence.
 */
public abstract class ResolvedList {
    public final List items;

    protected ResolvedList(List items) {
        this.items = items;
    }
}
