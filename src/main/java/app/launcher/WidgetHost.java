package app.launcher;

import java.util.List;

/** The widget options as a DialogConfig hands them on (Kotlin files name Toolbar so through an import alias). */
public interface WidgetHost {
    /** Resizes the widgets [widgetIds] to [size]. */
    void resize(float size, List<Integer> widgetIds);

    /** The sizes the widgets [widgetIds] may take and have; null when they cannot be resized. */
    WidgetResizeDimensions getResizeDimensions(List<Integer> widgetIds);
}
