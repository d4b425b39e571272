/*
 * Runs one of two actions on a FrameLayout, picked by kind when the runnable is built.
 */
package app.launcher;

import android.widget.FrameLayout;
import app.launcher.HomeScreen.Refreshable;

public final class ViewActionRunnable implements Runnable {
  
  public final int kind;
  
  public final FrameLayout view;
  
  @Override
  public final void run() {
    int i = this.kind;
    FrameLayout frameLayout = this.view;
    // Kind 0 casts the view to Refreshable and refreshes it; any other kind casts it to LayoutHost
    // and calls runPending, so the view must implement that kind's type.
    switch (i) {
    default:
      ((LayoutHost)frameLayout).runPending();
      return;
    case 0:
      break;
    } 
    ((Refreshable)frameLayout).refresh();
  }
  
  public ViewActionRunnable(FrameLayout frameLayout, int i) {
    this.kind = i;
    this.view = frameLayout;
  }
}
