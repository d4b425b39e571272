/*
 * Keeps one process-wide analytics front end that runs every request as a task on a single
 * background thread and, for queries, blocks the caller on a callback until a timeout. The
 * constructor decides whether measurement can run at all, then queues initialization and registers
 * activity lifecycle callbacks. Later calls reach the same executor through runAsync, so tasks run
 * in the order they were submitted.
 */
package app.launcher;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsManager {
  public static volatile AnalyticsManager instance;

  public final String origin = "FA";
  public volatile FirebaseAnalytics2 analytics;
  public final InitState initState = InitState.NOT_STARTED;
  public final ExecutorService executor;
  public final CallbackHelper callbackHelper;
  public final ArrayList pendingEvents;
  public int failureCount;
  public boolean measurementDisabled;

  public AnalyticsManager(Context context, Bundle args) {
    var threadFactory = new AnalyticsThreadFactory();
    // One thread and an unbounded queue keep tasks strictly serial; allowCoreThreadTimeOut lets
    // that thread exit after 60 idle seconds and start again on the next task.
    var threadPool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
    threadPool.allowCoreThreadTimeOut(true);
    // The unconfigurable wrapper stops callers from casting back to ThreadPoolExecutor and
    // changing the pool.
    this.executor = Executors.unconfigurableExecutorService(threadPool);
    this.callbackHelper = new CallbackHelper(this);
    this.pendingEvents = new ArrayList<>();
    // The analytics class is only probed when a configuration value was found.
    boolean skipClassCheck;
    try {
      // A null lookup result, or an IllegalStateException while loading, skips the class probe and
      // goes straight to initialization.
      skipClassCheck = MapCapacity.lookup(context, ConfigLoader.load(context)) == null;
    } catch (IllegalStateException ignored) {
      skipClassCheck = true;
    }
    if (!skipClassCheck) {
      boolean firebaseAvailable;
      try {
        var classLoader = AnalyticsManager.class.getClassLoader();
        // Passing false loads the class without running its static initializers, since only its
        // presence matters.
        Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, classLoader);
        firebaseAvailable = true;
      } catch (ClassNotFoundException exception) {
        firebaseAvailable = false;
      }
      if (!firebaseAvailable) {
        // Returning here leaves no init task queued and no lifecycle callbacks registered.
        this.measurementDisabled = true;
        return;
      }
    }
    runAsync(new InitRunnable(this, context, args));
    Application application = (Application) context.getApplicationContext();
    if (application == null) {
      return;
    }
    application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
  }

  public static AnalyticsManager getInstance(Context context, Bundle args) {
    Preconditions.checkNotNull(context);
    // Double-checked locking: the volatile field publishes the instance, and the second check
    // stops two threads that both saw null from building two managers; args passed on later calls
    // are ignored.
    if (instance == null) {
      synchronized (AnalyticsManager.class) {
        if (instance == null) {
          instance = new AnalyticsManager(context, args);
        }
      }
    }
    return instance;
  }

  public final int getMaxUserProperties(String arg) {
    var callback = new Callback2();
    runAsync(new MaxUserPropertiesTask(this, arg, callback));
    // If await yields nothing usable as an Integer, the fallback is 25.
    Integer result = (Integer) Callback2.castResult(callback.await(10000L), Integer.class);
    if (result == null) {
      return 25;
    }
    return result.intValue();
  }

  public final void reportError(Exception exception, boolean disabled, boolean logEvent) {
    // The OR makes disabling sticky: once true, a later false never clears it.
    this.measurementDisabled |= disabled;
    if (disabled) {
      return;
    }
    if (logEvent) {
      runAsync(new ErrorReportTask(this, exception));
    }
  }

  public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
    var callback = new Callback2();
    runAsync(new SetUserPropertyTask(this, origin, name, includeInternal, callback));
    BaseBundle result = callback.await(5000L);
    if (result == null || result.size() == 0) {
      return Collections.emptyMap();
    }
    HashMap<String, Object> properties = new HashMap<>(result.size());
    for (String key : result.keySet()) {
      Object value = result.get(key);
      // Only Double, Long and String values are kept, so a result of {a: 3L, b: true} becomes {a:
      // 3L}.
      if (value instanceof Double || value instanceof Long || value instanceof String) {
        properties.put(key, value);
      }
    }
    return properties;
  }

  public final List getConditionalUserProperties(String origin, String name) {
    var callback  = new Callback2();
    runAsync(new ConditionalUserPropertiesTask(this, origin, name, callback));
    List result = (List) Callback2.castResult(callback.await(5000L), List.class);
    if (result == null) {
      return Collections.emptyList();
    }
    return result;
  }

  public final void runAsync(AnalyticsTask task) {
    this.executor.execute(task);
  }
}
