/*
 * Declares scheduling by absolute time or by delay, with a Provider that forwards delayed posts to
 * the single AlarmSchedulerImpl instance.
 */
package app.launcher;

public interface AlarmScheduler {

    /**
     * The time is absolute, unlike postDelayed.
     */
    void postAt(long timeMillis, Task task);

    // Forwards to the shared scheduler instance.
    final class Provider {
        public static ScheduledTask create(long delayMillis, Runnable code, Token token) {
            return AlarmSchedulerImpl.INSTANCE.postDelayed(delayMillis, code, token);
        }
    }

    ScheduledTask postDelayed(long delayMillis, Runnable code, Token token);
}
