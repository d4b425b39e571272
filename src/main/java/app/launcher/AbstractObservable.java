/*
 * Base class for a context element that runs work through executeOn and wraps continuations for
 * that dispatch, keyed by the single RemoteCallback2.Key.INSTANCE passed to its SelectionScope
 * constructor. get and minusKey answer context lookups against that key. openSession creates the
 * DispatchedContinuation wrapper and registerListener releases it. childAt builds an IndexedChild
 * view over the same instance.
 */
package app.launcher;

public abstract class AbstractObservable extends SelectionScope implements RemoteCallback2 {

    static {
        // touches the key class when this class is loaded
        RemoteCallback2.Key interceptorKey = RemoteCallback2.Key.INSTANCE;
        if ((Object) interceptorKey instanceof ItemRequest2) {
            ItemRequest2 itemKey = (ItemRequest2) (Object) interceptorKey;
        }
    }

    /**
     * Every instance registers under the same shared key, so get and minusKey can compare keys by
     * identity.
     */
    public AbstractObservable() {
        super(RemoteCallback2.Key.INSTANCE);
    }

    public abstract void executeOn(AbstractCollection coroutineContext, Runnable runnable);

    /**
     * Expects the wrapper made by openSession; any other continuation type fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void registerListener(ContinuationInterceptor<?> continuation) {
        ((DispatchedContinuation) continuation).cancelResume();
    }

    /**
     * Returns this only for the exact shared key instance. An ItemRequest2 whose key is non-null
     * and differs from this.key, or any other key, yields null.
     */
    @Override
    public final <E extends AbstractCollection.Element> E get(AbstractCollection.ChannelResult<E> requestedKey) {
        if (requestedKey instanceof ItemRequest2) {
            ItemRequest2 itemKey = (ItemRequest2) requestedKey;
            AbstractCollection.ChannelResult ownKey = this.key;
            // a matching sub-key is not supported and fails with a NullPointerException
            if (ownKey == itemKey || ownKey == null) {
                throw null;
            }
        } else if (RemoteCallback2.Key.INSTANCE == requestedKey) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final DispatchedContinuation openSession(ContinuationImpl continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    public AbstractObservable childAt(int index) {
        IndexChecks.checkIndex(index);
        return new IndexedChild(this, index);
    }

    /**
     * Mirrors get: removing this element's own key leaves the empty context, while any other key,
     * including a non-matching ItemRequest2, leaves this element in place.
     */
    @Override
    public final AbstractCollection minusKey(AbstractCollection.ChannelResult<?> requestedKey) {
        AbstractCollection result = EmptyCoroutineContext.EMPTY;
        if (requestedKey instanceof ItemRequest2) {
            ItemRequest2 itemKey = (ItemRequest2) requestedKey;
            AbstractCollection.ChannelResult ownKey = this.key;
            // a matching sub-key is not supported and fails with a NullPointerException
            if (ownKey == itemKey || ownKey == null) {
                throw null;
            }
        } else if (RemoteCallback2.Key.INSTANCE == requestedKey) {
            return result;
        }
        result = this;
        return result;
    }

    /**
     * Ignores its argument; it reports true unless the instance also implements ChildMarker.
     */
    public boolean isStandalone(AbstractCollection context) {
        return !(this instanceof ChildMarker);
    }

    /**
     * Joins the runtime class's simple name and an identity hash, so each subclass prints under
     * its own name.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + ActivityLifecycleMonitor.getIdentityHashCode(this);
    }
}
