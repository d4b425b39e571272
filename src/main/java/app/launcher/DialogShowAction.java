package app.launcher;

public final class DialogShowAction extends AbstractLambda implements BinaryFunction {
    public final AnalyticsHost analytics;

    @Override
    public final Object invoke(Object view, Object obj) {
        ((Boolean) obj).booleanValue();
        AnalyticsHost host = this.analytics;
        AnalyticsDialogAction action = new AnalyticsDialogAction(host);
        dralalio.launcher.dialog.ActionDialog.Companion.show(host.context, action);
        return UnitValue.INSTANCE;
    }

    public DialogShowAction(AnalyticsHost host) {
        // Arity 2 matches the two invoke arguments.
        super(2);
        this.analytics = host;
    }
}
