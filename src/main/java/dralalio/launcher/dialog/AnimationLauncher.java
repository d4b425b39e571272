/*
 * Turns a (dialog, anchor) callback into a coroutine launch. It casts the arguments to
 * SimpleSheetDialog and View, then starts a LottieAnimationSetter on the dialog's uiScope with the
 * stored animate flag, the anchor, the skipDelay flag, the onAnimate callback and the delay.
 * invoke returns Unit at once, and the animation work runs later on that scope.
 */
package dralalio.launcher.dialog;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.airbnb.lottie.LottieAnimationView;

public final class AnimationLauncher extends Lambda implements Function2 {
    public final Function1<LottieAnimationView, Unit> onAnimate;
    public final boolean skipDelay;
    public final boolean animate;
    public final int delayMs;

    @Override
    public final Object invoke(Object dialog, Object anchor) {
        SimpleSheetDialog sheetDialog = (SimpleSheetDialog) dialog;
        View anchorView = (View) anchor;
        // If that scope is already cancelled, the new coroutine is cancelled before its body runs.
        BuildersKt.launch(sheetDialog.uiScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LottieAnimationSetter(this.animate, anchorView, this.skipDelay, this.onAnimate, this.delayMs, null));
        return Unit.INSTANCE;
    }

    public AnimationLauncher(int delayMs, Function1 onAnimate, boolean animate, boolean skipDelay) {
        super(2);
        this.animate = animate;
        this.skipDelay = skipDelay;
        this.onAnimate = onAnimate;
        this.delayMs = delayMs;
    }
}
