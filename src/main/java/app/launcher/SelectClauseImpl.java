/*
 * A select clause holding at most one pending timestamp: trySelect claims it from an EventHolder2,
 * and completeSelect passes it to resolve and resets the state.
 */
package app.launcher;

import kotlinx.coroutines.selects.SelectInstance;
import kotlin.coroutines.Continuation;
public final class SelectClauseImpl extends SelectBase<EventHolder2<?>> {
    public long pendingValue = -1;
    public SelectOwner owner;

    @Override
    public final Continuation[] completeSelect(SelectInstance instance) {
        EventHolder2<?> holder = (EventHolder2) instance;
        long value = this.pendingValue;
        this.pendingValue = -1;
        this.owner = null;
        return holder.resolve(value);
    }

    @Override
    public final boolean trySelect(SelectInstance instance) {
        EventHolder2<?> holder = (EventHolder2) instance;
        // A non-negative pendingValue means a claim is outstanding, so this call fails until
        // completeSelect resets it to -1.
        if(pendingValue >= 0) {
            return false;
        }

        long timestamp = holder.timestamp;
        if(timestamp < holder.earliest) {
            holder.earliest = timestamp;
        }
        pendingValue = timestamp;
        return true;
    }
}
