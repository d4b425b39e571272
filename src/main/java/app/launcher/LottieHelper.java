package app.launcher;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/** Sets up a loading animation view (LoadingViewHolder): it repeats until the row goes away. */
public final class LottieHelper {
    private LottieHelper() {
    }

    public static void configure(LottieAnimationView view) {
        view.setRepeatCount(LottieDrawable.INFINITE);
    }
}
