/*
 * Immutable settings for one request: its transport, retry count, timeout in milliseconds and
 * priority level, stored exactly as passed.
 */
package app.launcher;

public final class RequestConfig {
    public final Transport transport;
    public final int retryCount;
    public final long timeoutMillis;
    public final int priority;

    public RequestConfig(Transport transportType, int retry, long duration, int level) {
        this.transport = transportType;
        this.retryCount = retry;
        this.timeoutMillis = duration;
        this.priority = level;
    }
}
