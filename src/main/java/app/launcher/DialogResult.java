package app.launcher;

/** How a dialog was closed: by its positive button, its negative button, or neither. */
public enum DialogResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
