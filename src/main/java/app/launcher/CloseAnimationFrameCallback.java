/*
 * Choreographer frame callback that, on the next frame, empties the close-app animation view's
 * recorded picture and detaches that view from the home activity's root view.
 */
package app.launcher;

import android.graphics.Picture;
import android.view.Choreographer;

import dralalio.launcher.ui.CloseAppAnimationView;
import dralalio.launcher.ui.HomeActivity;

public final class CloseAnimationFrameCallback implements Choreographer.FrameCallback {
   public final CloseAppAnimationView closeAppView;

   @Override
   public final void doFrame(long frameTimeNanos) {
      CloseAppAnimationView.Companion companion = CloseAppAnimationView.Companion;
      CloseAppAnimationView view = this.closeAppView;
      // Reset the recorded picture to an empty 1x1 frame before detaching the view
      Picture picture = view.picture;
      picture.beginRecording(1, 1);
      picture.endRecording();
      HomeActivity activity = view.activity;
      // removeViewInLayout detaches the view without requesting a new layout pass of the root
      // view.
      activity.rootView.removeViewInLayout(view);
   }

   public CloseAnimationFrameCallback(CloseAppAnimationView closeAppView) {
      this.closeAppView = closeAppView;
   }
}
