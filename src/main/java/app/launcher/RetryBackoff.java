/*
 * Tracks consecutive failed responses and decides when the next attempt may go out. onResponseCode
 * updates the failure count and retry time, isReady compares the current time with that retry
 * time, and delayFor picks the wait. All three share this state under the instance lock. The
 * constructor lazily creates the shared ConcatenatedSource and CacheExpiryPolicy instances.
 */
package app.launcher;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoff {
    public static final long BLOCK_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public int failureCount;
    public final CacheExpiryPolicy policy;
    public long retryAtMillis;

    public RetryBackoff() {
        if (ConcatenatedSource.instance == null) {
            Pattern pattern = CacheExpiryPolicy.PATTERN;
            ConcatenatedSource.instance = new ConcatenatedSource();
        }
        ConcatenatedSource clock = ConcatenatedSource.instance;
        if (CacheExpiryPolicy.instance == null) {
            CacheExpiryPolicy.instance = new CacheExpiryPolicy(clock);
        }
        this.policy = CacheExpiryPolicy.instance;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized boolean isReady() {
        // With no recorded failures the wait is skipped, even if retryAtMillis still lies in the
        // future.
        if (this.failureCount == 0) {
            return true;
        }
        this.policy.clock.getClass();
        if (System.currentTimeMillis() <= this.retryAtMillis) {
            return false;
        }
        return true;
    }

    public final synchronized long delayFor(int responseCode) {
        boolean inRange;
        inRange = false;
        // Only 429 and 5xx count as transient; any other failing code waits the full 24 hours.
        if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
            inRange = true;
        }
        if (!inRange) {
            return BLOCK_DELAY_MILLIS;
        }
        // Example: with failureCount 3 the base is 8, plus a random 0 to 999, so the delay falls
        // between 8 and 1007 ms, capped at 30 minutes.
        double pow = Math.pow(2.0, this.failureCount);
        this.policy.getClass();
        return (long) Math.min(((long) (Math.random() * 1000.0d)) + pow, (double) MAX_BACKOFF_MILLIS);
    }

    public final synchronized void onResponseCode(int statusCode) {
        boolean success = false;
        // 2xx, 401 and 404 clear the failure count. Any other code increments it before delayFor
        // runs, so the first failure already uses a base of 2.
        if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
            success = true;
        }
        if (success) {
            reset();
            return;
        }
        this.failureCount++;
        long delay = delayFor(statusCode);
        this.policy.clock.getClass();
        this.retryAtMillis = System.currentTimeMillis() + delay;
    }
}
