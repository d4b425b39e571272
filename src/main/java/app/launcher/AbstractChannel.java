/*
 * Channel base whose poll always yields Scheduler.EMPTY; subclasses implement enqueueReceive, and
 * undelivered elements get a null handler unless overridden.
 */
package app.launcher;

public abstract class AbstractChannel<E> extends BaseChannel implements ItemQueue<E> {

    @Override
    public final Object poll() {
        return Scheduler.EMPTY;
    }

    public abstract void enqueueReceive(Receiver<?> receive);

    // No handler for undelivered elements by default.
    public Function1<Throwable, Unit> onUndeliveredElement(E element) {
        return null;
    }
}
