/*
 * Adapts a Runnable to a Callable that runs it and always returns null.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
   public final Runnable task;

   @Override
   public final Object call() {
      this.task.run();
      return null;
   }

   public TaskCallable(Runnable task) {
      this.task = task;
   }
}
