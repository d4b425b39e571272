/*
 * List item that shows a loading animation. Its constructor loads the raw animation, configures
 * the view through LottieHelper and starts playback, so every holder animates as soon as it is
 * created.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingViewHolder extends ListItemHolder {
  public LoadingViewHolder(ItemListener listener, View itemView) {
    // Passes false as the superclass's third argument.
    super(listener, itemView, false);
    LottieAnimationView animationView = itemView.findViewById(R.id.animation_view);
    animationView.setAnimation(R.raw.loading_animation);
    LottieHelper.configure(animationView);
    animationView.playAnimation();
  }
}
