package app.launcher;

/**
 * The display settings IconLoader is built with and keeps (IconLoader.placeholderPolicy); callers
 * read no member of it yet.
 */
public interface DisplaySettings {
}
