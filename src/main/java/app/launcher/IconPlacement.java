package app.launcher;

/**
 * Where an app icon is shown, which decides the style the icon cache applies to it.
 */
public enum IconPlacement {
    POPUP,
    LAUNCHER_SCREEN,
}
