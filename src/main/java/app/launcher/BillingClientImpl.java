/*
 * Holds the state and helpers of a billing client. It resolves a version name and wraps the
 * listener in a connector. It maps the numeric connection state to a result, posts results onto
 * the main thread, and runs work on a lazily created thread pool with a delayed timeout task.
 * Readiness needs state 2 and both service objects to be set.
 */
package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl extends BitmapPool {
    /**
     * Volatile, so a write from one thread is seen by isReady and getConnectionState on another
     * thread without locking.
     */
    public volatile int connectionState = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context appContext;
    public volatile BillingServiceConnector billingListenerHolder;
    public volatile BillingServiceConnection serviceConnection;
    public boolean enablePendingPurchases;
    public volatile BillingService purchaseListener;
    public ExecutorService executor;
    public boolean finished;
    public final String versionName;

    public BillingClientImpl(boolean alsoEnablePendingPurchases, Context context,
                      PurchaseUpdateListener listener)
            throws IllegalAccessException, NoSuchFieldException {
        String version = null;
        try {
            // The version is read by reflection from a static VERSION_NAME field. Any exception,
            // including a missing field, falls back to the fixed default.
            version = (String) EmptyMarker2.class.getField("VERSION_NAME").get(null);
        } catch (Exception e) {
            version = "5.1.0";
        }
        this.versionName = version;
        this.appContext = context.getApplicationContext();
        if (listener == null) {
            int poolSize = BillingLog.DEFAULT_POOL_SIZE;
            Log.isLoggable("BillingClient", 5);
        }
        billingListenerHolder = new BillingServiceConnector(appContext, listener);
        this.enablePendingPurchases = alsoEnablePendingPurchases;
        this.finished = false;
    }

    public final void postToMainThread(final BillingOutcome result) {
        // Thread.interrupted clears the interrupt flag as it tests it, so an interrupted caller
        // drops the result and its flag is reset.
        if (Thread.interrupted()) {
            return;
        }
        Runnable task = new ResultPoster(this, result);
        mainHandler.post(task);
    }

    public final BillingOutcome getConnectionState() {
        BillingOutcome billingServiceResult;
        // states 0 and 3 mean no service connection
        if (connectionState == 0 || connectionState == 3) {
            billingServiceResult = BillingResults.disconnectedResult;
        } else {
            billingServiceResult = BillingResults.notReadyResult;
        }
        return billingServiceResult;
    }

    public final Future submitWithTimeout(Callable task, long timeout,
                                     Runnable onTimeout, Handler handler) {
        // The pool is created on the first submit and reused by later calls.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(
                    BillingLog.DEFAULT_POOL_SIZE, new BillingThreadFactory());
        }
        Future future = null;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            int poolSize = BillingLog.DEFAULT_POOL_SIZE;
            Log.isLoggable("BillingClient", 5);
            // A rejected submit returns null and schedules no timeout task, so callers must check
            // for null.
            return null;
        }
        // The delegating task is posted after 95% of the timeout, truncated to a long. For
        // example, 30000 ms becomes 28500 ms.
        handler.postDelayed(new DelegatingTask(future, onTimeout), (long) (timeout * 0.95));
        return future;
    }


    public final Handler getMainHandler() {
        // A thread without a looper gets the main handler. Otherwise a new handler is bound to the
        // calling thread's looper.
        if (Looper.myLooper() == null) {
            return mainHandler;
        }
        return new Handler(Looper.myLooper());
    }

    @Override
    public final boolean isReady() {
        return (connectionState == 2
                && serviceConnection != null && purchaseListener != null);
    }

    public boolean subscriptionsSupported;
    public boolean extraFeatureSupported;
    public boolean inAppSupported;
    public boolean connectionReady;

    public boolean disconnecting;
    public boolean pendingPurchases;
    public boolean serviceBound;
    public boolean retrying;
    public int retryCount = 0;
}
