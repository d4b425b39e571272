/*
 * Callback receiving a status string; its single method allows lambda implementations.
 */
package app.launcher;

public interface LocationStatusListener {
    void onStatus(String status);
}
