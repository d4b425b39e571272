package app.launcher;

import com.airbnb.lottie.LottieAnimationView;

/** util.LottieHelper's setup under the name the loading row uses (LoadingViewHolder): the animation repeats. */
public final class LottieHelper {
    private LottieHelper() {
    }

    public static void configure(LottieAnimationView view) {
        util.LottieHelper.INSTANCE.setup(view);
    }
}
