/*
 * A flow collector that also exposes a current value and can test whether a given value is
 * accepted.
 */
package app.launcher;

import kotlinx.coroutines.flow.FlowCollector;
public interface Filter<T> extends FlowCollector<T>, ReadOnlyValue<T> {
    boolean accepts(T value);
}
