package app.launcher;

/**
 * The widget layout model of a home widget cell: it is built for one cell and keeps it, so the
 * cell's sizes and spans can be read from the model.
 */
public final class WidgetModel {
    public final WidgetCell cell;

    public WidgetModel(WidgetCell cell) {
        this.cell = cell;
    }
}
