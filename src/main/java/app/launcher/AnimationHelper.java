package app.launcher;

import com.airbnb.lottie.LottieAnimationView;

/** util.LottieHelper's setup under the name LoadingViewProvider uses: the loading animation repeats. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void prepare(LottieAnimationView view) {
        util.LottieHelper.INSTANCE.setup(view);
    }
}
