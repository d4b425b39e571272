package app.launcher;

/**
 * An empty state, built fresh by EmptyStateFactory. No caller reads a member of it.
 */
public final class EmptyState {
}
