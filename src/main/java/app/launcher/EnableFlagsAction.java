package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Given one onboarding flag bit, enables that step again: its done bit is cleared, so
 * isFlagEnabled lets the step show (the pro bundle's "show me how" opens the pro steps).
 */
public final class EnableFlagsAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final OnboardingController controller;

    public EnableFlagsAction(OnboardingController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Unit invoke(Long flag) {
        this.controller.setFlag(false, flag.longValue());
        return Unit.INSTANCE;
    }
}
