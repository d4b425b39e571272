package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** "Count me in" on the digital wellbeing sheet: gives usage-analytics consent. */
public final class CountMeInAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final AnalyticsController controller;

    public CountMeInAction(AnalyticsController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object view) {
        controller.consent.setEnabled(true);
        return Unit.INSTANCE;
    }
}
