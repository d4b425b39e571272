package app.launcher;

/** The widget options as a DialogConfig hands them on (Kotlin files name Toolbar so through an import alias). */
public interface WidgetHost {
}
