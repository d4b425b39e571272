/*
 * Binds an index to a handler so that running it later calls handleIndex with that index.
 */
package app.launcher;

public final class CallbackRunnable implements Runnable {
    public final IndexHandler handler;
    public final int index;

    @Override
    public final void run() {
        this.handler.handleIndex(this.index);
    }

    public CallbackRunnable(IndexHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }
}
