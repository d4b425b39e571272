package app.launcher;

/**
 * A location or telemetry request's pending result, as ConfigProvider hands it out: only the type
 * is used.
 */
public class TelemetryTask {
}
