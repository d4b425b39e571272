/*
 * Reports a failed fetch through ErrorReporter and does nothing when the task succeeded.
 */
package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs a failed remote config fetch. */
public final class FetchResultListener implements OnCompleteListener<Void> {
  @Override
  public void onComplete(Task<Void> task) {
    // A failed task with no exception is skipped, since there is nothing to log.
    if (!task.isSuccessful() && task.getException() != null) {
      ErrorReporter.logError(task.getException());
    }
  }
}
