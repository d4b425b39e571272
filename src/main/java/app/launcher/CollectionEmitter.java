/*
 * Gathers each value a flow emits into the given collection, so collecting a flow with this
 * emitter fills that collection in emission order.
 */
package app.launcher;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.Collection;

public final class CollectionEmitter<T> implements FlowCollector {
    public final Collection collection;

    public CollectionEmitter(Collection collection) {
        this.collection = collection;
    }

    @Override // app.launcher.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Returns Unit.INSTANCE right away, so emission never suspends; nulls and duplicates
        // follow the collection's own add rules.
        this.collection.add(value);
        return Unit.INSTANCE;
    }
}
