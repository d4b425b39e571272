package app.launcher;

/**
 * The context a piece of work runs in (TransformableSource takes one). Disposable is a part of it,
 * Observer the key of such a part (RemoteCallback2).
 */
public interface Scheduler2 {
    interface Disposable {
    }

    interface Observer<E extends Disposable> {
    }
}
