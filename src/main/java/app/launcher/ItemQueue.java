/*
 * Queue contract: offer adds an item, poll takes one out, and lookup returns a removal action for
 * a key.
 */
package app.launcher;

public interface ItemQueue<E>
{
    RemoveAction lookup(Object itemKey);

    Object poll();

    void offer(E item);
}
