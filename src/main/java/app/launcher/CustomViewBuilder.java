package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.dialog.SimpleSheetDialog;

/**
 * Result handler of the Xiaomi gesture navigation dialog: the dismiss button marks that
 * onboarding step (flag 4096) as done, so its card no longer shows.
 */
public final class CustomViewBuilder extends Lambda<Unit> implements Function2<SimpleSheetDialog, DialogResult, Unit> {
    public final OnboardingController host;

    public CustomViewBuilder(OnboardingController host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialog, DialogResult result) {
        if (result == DialogResult.NEGATIVE) {
            this.host.setFlag(true, 4096L);
        }
        return Unit.INSTANCE;
    }
}
