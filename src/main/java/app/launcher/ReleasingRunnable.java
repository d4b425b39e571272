/*
 * Runs a wrapped task and then releases the held Releaser, whether the task returns normally or
 * throws. An exception from the task still propagates after the release.
 */
package app.launcher;

public final class ReleasingRunnable implements Runnable {
    public final Runnable runnable;
    public final Releaser releaser;

    @Override
    public final void run() {
        final Runnable runnable = this.runnable;
        final Releaser releaser = this.releaser;
        try {
            runnable.run();
        }
        finally {
            releaser.release();
        }
    }

    public ReleasingRunnable(final Runnable runnable, final Releaser releaser) {
        super();
        this.runnable = runnable;
        this.releaser = releaser;
    }
}
