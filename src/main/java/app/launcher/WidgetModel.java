package app.launcher;

/**
 * The widget layout model of the home page's layout metrics (a PaddingProvider): it is built for
 * one provider and keeps it, so its sizes and spans can be read from the model.
 */
public final class WidgetModel {
    public final PaddingProvider cell;

    public WidgetModel(PaddingProvider cell) {
        this.cell = cell;
    }
}
