/*
 * Keeps one cached value under a single lock and hands observers to the disk executor for
 * notification when the value changes; subclasses supply load and the active and inactive hooks.
 */
package app.launcher;

import kotlin.Unit;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class CachedDataSource<T> {
    public final ExecutorProvider executorProvider;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet<Observer<T>> observers;
    public T value;

    public abstract T load();
    public abstract void onActive();
    public abstract void onInactive();

    public CachedDataSource(Context context, AppExecutors appExecutors) {
        this.executorProvider = appExecutors;
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
        this.observers = new LinkedHashSet<>();
    }

    public final void setValue(T t) {
        synchronized (lock) {
            T t2 = this.value;
            // A null current value always counts as a change, so the first set broadcasts even if
            // the new value is null, while later equal values are ignored.
            if (t2 == null || !Equality.areEqual(t2, t)) {
                this.value = t;
                List list = ListUtils.toList(observers);
                ((AppExecutors) executorProvider).diskIO.execute(new ObserverNotifier(list, this));
                Unit unit = Unit.INSTANCE;
            }
        }
    }


    public final void removeObserver(ObserverHandle observerHandle) {
        synchronized (lock) {
            // onInactive fires only when this call removed something and left the set empty, so
            // removing an unknown handle does nothing.
            if (observers.remove(observerHandle) && observers.isEmpty()) {
                onInactive();
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
