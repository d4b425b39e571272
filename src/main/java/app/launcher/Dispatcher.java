/*
 * Contract for handling one dispatch-state entry within a given dispatch context.
 */
package app.launcher;

public interface Dispatcher<Q> {

    void dispatch(DispatchContext context, DispatchState.Entry entry);

}
