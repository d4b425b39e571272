package app.launcher;

/** How a widget count is kept; WidgetCountsHolder pairs one with its counts. */
public interface CountStrategy {
}
