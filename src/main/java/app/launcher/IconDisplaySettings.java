package app.launcher;

/**
 * The display settings IconLoader is built with and keeps as its placeholder policy.
 */
public final class IconDisplaySettings implements DisplaySettings {
}
