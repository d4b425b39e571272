/*
 * Abstract API with two methods that each turn a request into a result, a static check that the
 * caller is off the main thread, and a holder for default options.
 */
package app.launcher;

import android.os.Looper;

import java.util.Collections;
import java.util.List;

@Deprecated
public abstract class TaskApi {

  public abstract ClassificationResult classifyText(ClassificationResult.Request req);

  public abstract TextLinksResult fetchTask(TextLinksResult.Request req);

  /**
   * Throws if called on the main thread.
   */
  public static void assertNotMainThread() {
    // Comparing the current thread's Looper with the main Looper also works on threads that have
    // no Looper, where myLooper() returns null.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Must not be on main thread");
    }
  }

  @Deprecated
  public static final class Options {
    public final List<String> keys;
    public final List<String> values;
    public final List<String> tags;
    public final boolean enabled;

    /**
     * The defaults are three empty, immutable lists and enabled set to true.
     */
    public Options() {
      this.keys = Collections.emptyList();
      this.values = Collections.emptyList();
      this.tags = Collections.emptyList();
      this.enabled = true;
    }
  }

}
