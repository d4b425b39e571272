package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** "No thanks" on the digital wellbeing sheet: leaves usage-analytics consent off. */
public final class NoThanksAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final AnalyticsController controller;

    public NoThanksAction(AnalyticsController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object view) {
        controller.consent.setEnabled(false);
        return Unit.INSTANCE;
    }
}
