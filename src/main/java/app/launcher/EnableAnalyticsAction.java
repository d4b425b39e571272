package app.launcher;

/** The Advanced page's Analytics row, posted on the controller's main-thread handler: turns the error and usage reports on. */
public final class EnableAnalyticsAction implements Runnable {
    public final AnalyticsController controller;

    public EnableAnalyticsAction(AnalyticsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.settings.setEnabled(true);
    }
}
