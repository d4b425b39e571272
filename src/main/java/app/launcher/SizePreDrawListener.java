package app.launcher;

import android.view.ViewTreeObserver;

/**
 * A pre-draw listener that waits for a view's size (PreDrawListenerRemover removes it): only the
 * type is used.
 */
public interface SizePreDrawListener extends ViewTreeObserver.OnPreDrawListener {
}
