package app.launcher;

import android.view.View;

/**
 * Gives the view it refers to (PreDrawListenerRemover reads the view's current tree observer).
 */
public interface ViewProvider<T extends View> {
    T getView();
}
