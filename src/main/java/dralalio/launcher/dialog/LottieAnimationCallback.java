/*
 * Provides a do-nothing Function1 over a LottieAnimationView, matching the type of
 * AnimationLauncher's onAnimate callback.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class LottieAnimationCallback extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final LottieAnimationCallback instance = new LottieAnimationCallback();

    public LottieAnimationCallback() {
        super(1);
    }

    // Leaves the animation view unchanged
    @Override
    public final Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}
