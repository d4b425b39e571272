package app.launcher;

import android.view.View;

/**
 * Asks for insets again once the view is attached, since none are dispatched to a detached view;
 * it removes itself after that one request.
 */
public final class ReapplyInsetsOnAttach implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
