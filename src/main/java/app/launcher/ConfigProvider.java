/*
 * Supplies a TelemetryTask to callers; implementers decide how it is built.
 */
package app.launcher;

public interface ConfigProvider {
  TelemetryTask getTelemetryTask();
}
