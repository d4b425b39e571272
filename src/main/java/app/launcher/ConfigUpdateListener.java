package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.ExecutionException;

/**
 * After a successful fetch, activates the fetched values and tells the wrapper's listeners. Runs on
 * a background executor, so it waits for the activation.
 */
public final class ConfigUpdateListener implements OnCompleteListener<Void> {
  public final FirebaseRemoteConfigWrapper wrapper;

  public ConfigUpdateListener(FirebaseRemoteConfigWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void onComplete(Task<Void> task) {
    if (!task.isSuccessful()) {
      return;
    }
    try {
      Tasks.await(wrapper.mHolder.activate());
    } catch (ExecutionException | InterruptedException e) {
      ErrorReporter.report(e);
      return;
    }
    wrapper.mListeners.forEach(ClearCacheFunction.INSTANCE);
  }
}
