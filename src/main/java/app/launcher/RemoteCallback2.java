/*
 * Disposable contract for registering a resumable listener and opening a dispatched session; START
 * is always 0, and Creator is one shared observer instance.
 */
package app.launcher;

public interface RemoteCallback2 extends Scheduler2.Disposable {
    int START = startValue();

    static int startValue() {
        return 0;
    }

    void registerListener(Resumable<?> continuation);

    DispatchedResumable openSession(ResumableImpl impl);

    final class Creator implements Scheduler2.Observer<RemoteCallback2> {
        public static final Creator instance = new Creator();
    }
}
