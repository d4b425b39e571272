package app.launcher;

/**
 * The Advanced page's Analytics row, posted on the controller's main-thread handler: opens the error and usage
 * reports' consent dialog (PrivacyPolicyAction), whose Enable turns the reports on and Disable turns them off.
 */
public final class EnableAnalyticsAction implements Runnable {
    public final AnalyticsController controller;

    public EnableAnalyticsAction(AnalyticsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.itemPicker.show(null, new PrivacyPolicyAction(controller));
    }
}
