package app.launcher;

/** A part of a ServiceBundle (ServiceBundleProvider); the callers only name the type. */
public class BatteryMonitor {
}
