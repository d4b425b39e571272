/*
 * A LiveData that hands each non-null value to at most one observer callback, once. setValue marks
 * a non-null value pending, and every observer is wrapped in an ObserverWrapper. The first wrapper
 * to be notified claims the pending flag atomically, forwards the value and then sets null.
 * Wrappers from observeForever are kept in a list so that removeObserver can find them by the
 * original observer. Wrappers from observe are not kept.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends ValueLiveData<T> {
   public final AtomicBoolean pending;
   public final ArrayList<ObserverWrapper> wrappers;

   public SingleEventLiveData() {
      this.pending = new AtomicBoolean(false);
      this.wrappers = new ArrayList<ObserverWrapper>(2);
   }

   @Override
   public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
      // Registration still goes ahead after the report, and only the wrapper that is dispatched
      // first gets each value.
      if (this.hasActiveObservers()) {
         CrashReporter.reporter.report("Multiple observers registered but only one will be notified of changes.");
      }

      super.observe(owner, new ObserverWrapper(observer));
   }

   @Override
   public final void setValue(T value) {
      // A new value waits for one wrapper; the null that clears a consumed value waits for none.
      this.pending.set(value != null);
      super.setValue(value);
   }

   @Override
   public final void observeForever(Observer<? super T> observer) {
      if (this.hasActiveObservers()) {
         CrashReporter.reporter.report("Multiple observers registered but only one will be notified of changes.");
      }

      ObserverWrapper wrapper = new ObserverWrapper(observer);
      super.observeForever(wrapper);
      // Keeping the wrapper lets removeObserver match it later by the caller's original observer.
      this.wrappers.add(wrapper);
   }

   @Override
   public final void removeObserver(Observer<? super T> observer) {
      if (observer instanceof SingleEventLiveData.ObserverWrapper) {
         super.removeObserver(observer);
      } else {
         ArrayList<ObserverWrapper> wrappers = this.wrappers;
         ArrayList<ObserverWrapper> matches = new ArrayList<>();
         for (ObserverWrapper wrapper : wrappers) {
            // Objects.equals also matches a null observer without throwing.
            if (Objects.equals(wrapper.observer, observer)) {
               matches.add(wrapper);
            }
         }

         if (!matches.isEmpty()) {
            wrappers.removeAll(matches);
            for (ObserverWrapper wrapper : matches) {
               super.removeObserver(wrapper);
            }
         }

      }
   }

   public final class ObserverWrapper implements Observer<T> {
      public final Observer<? super T> observer;

      public ObserverWrapper(Observer<? super T> observer) {
         this.observer = observer;
      }

      @Override
      public final void onChanged(T t) {
         // compareAndSet lets only one wrapper claim a value even when several are registered.
         if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
            if (t != null) {
               this.observer.onChanged(t);
            }

            // This re-dispatches null, and no wrapper forwards it because pending is now false.
            SingleEventLiveData.this.setValue((T)null);
         }

      }
   }
}
