package app.launcher;

/** The clock widget's settings that ClockWidgetHelper holds; no caller uses a member of them. */
public final class ClockSettings {
}
