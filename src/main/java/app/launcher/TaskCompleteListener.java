/*
 * Callback that receives a task's LoadResult3 once the task finishes.
 */
package app.launcher;

public interface TaskCompleteListener<TResult> {
  void onComplete(LoadResult3<TResult> tTaskResult);
}
