/*
 * Serves as a factory for new insertion-ordered sets and as a provider whose value comes from the
 * service locator's value factory; it also maps a zero-based request to a code from one to six.
 */
package app.launcher;

import java.util.LinkedHashSet;
import java.util.List;

public final class CollectionProvider implements Factory, MediaProvider {
    public static final CollectionProvider INSTANCE = new CollectionProvider();

    public static ValueCache cachedValue;

    @Override
    public Object create() {
        // LinkedHashSet keeps insertion order and drops duplicate elements.
        return new LinkedHashSet();
    }

    @Override
    public Object get() {
        List valuesList = Constants2.ALL_VALUES;
        ValueFactory valueFactory = ServiceLocator.instance.valueFactory;
        // The factory's result must be a ValueSource, or the cast throws ClassCastException.
        return ((ValueSource) valueFactory.get()).get();
    }

    /**
     * Returns the requested value plus one for 0 to 5, such as 3 giving 4; any other input,
     * including negatives, gives 1.
     */
    public static int findMatchingValue(int _requestedValue) {
        int[] codes = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int codeValue = codes[i];
            int index = codeValue - 1;
            if (codeValue == 0) {
                throw null;
            }
            if (index == _requestedValue) {
                return codeValue;
            }
        }
        return 1;
    }
}
