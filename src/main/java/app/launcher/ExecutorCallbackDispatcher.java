/*
 * Forwards finished outcomes to a listener by queuing a DispatchTask on the given executor.
 * Outcomes that are not yet done are dropped.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher implements ResultCallback {
   public final Executor executor;
   public final Object lock;
   public final ResultListener listener;

   public ExecutorCallbackDispatcher(Executor executor, ResultListener listener) {
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onResult(Outcome outcome) {
      if (outcome.isDone()) {
         // Only the null check runs under the lock. The task is queued after the lock is released,
         // so the executor never runs while the lock is held.
         synchronized (this.lock) {
            if (this.listener == null) {
               return;
            }
         }

         this.executor.execute(new DispatchTask(this, 1, outcome));
      }
   }
}
