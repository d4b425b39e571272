/*
 * Suspend-style function that runs SuspendSource.load for the key only while the source's stored
 * state for the item's id still equals that item; otherwise it finishes at once with Unit.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
public final class GuardedSuspendCall implements Transformer {
    public final ListItem item;
    public final ListItem key;
    public final SuspendSource source;

    public GuardedSuspendCall(SuspendSource suspendSource, ListItem listItem, ListItem listItem2) {
        this.source = suspendSource;
        this.key = listItem;
        this.item = listItem2;
    }

    @Override
    public Object invoke(Object obj) {
        Object obj2;
        Continuation continuation = (Continuation) obj;
        SuspendSource suspendSource = this.source;
        ListItem listItem = this.item;
        // Only load while the stored state for this id is still the same item
        if (Equality.areEqual(suspendSource.getState(listItem.getId()), listItem)) {
            obj2 = suspendSource.load(this.key, continuation);
            // A suspension marker is returned as is so the caller can resume later; any completed
            // value from load is dropped and replaced with Unit.
            if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                obj2 = Unit.INSTANCE;
            }
        } else {
            obj2 = Unit.INSTANCE;
        }
        return obj2;
    }
}
