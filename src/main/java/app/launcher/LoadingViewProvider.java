/*
 * A zero-argument function that looks up the loading Lottie view in the screen's root view,
 * prepares it through AnimationHelper and returns it. The lookup runs again on every invoke.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.airbnb.lottie.LottieAnimationView;

public final class LoadingViewProvider extends Lambda implements Function0 {
    public final BaseScreen fragment;

    public LoadingViewProvider(BaseScreen screen) {
        super(0);
        this.fragment = screen;
    }

    @Override
    public final Object invoke() {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fragment.getRootView().findViewById(dralalio.launcher.R.id.loading_animation_view);
        AnimationHelper.prepare(lottieAnimationView);
        return lottieAnimationView;
    }
}
