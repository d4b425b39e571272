/*
 * A singleton that ignores its dispatch context and hands each runnable to the main scheduler's
 * handler with the default task context.
 */
package app.launcher;

public final class MainThreadDispatcher extends AbstractObservable {
    public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();

    @Override // app.launcher.AbstractObservable
    public final void executeOn(DispatchContext dispatchContext, Runnable runnable) {
        TaskContext taskContext = Dispatchers.DEFAULT;
        SchedulerHolder.main.handler.dispatch(runnable, taskContext, false);
    }
}
