package app.launcher;

import java.util.List;

/**
 * A source of a list of flag entries (ValueWrapper): the entries, whether it is one true entry,
 * and the list resolved by its first entry's flag.
 */
public interface ItemListSource {
    List getItems();

    boolean isSingleTrue();

    ResolvedList resolve();
}
