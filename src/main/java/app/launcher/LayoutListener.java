package app.launcher;

import android.view.ViewTreeObserver;

/**
 * A global layout listener that RemoveLayoutListener detaches from its view: only the type is used.
 */
public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
