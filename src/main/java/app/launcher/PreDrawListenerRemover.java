/*
 * Detaches a SizePreDrawListener from a view tree observer when invoked as a one-argument Kotlin
 * function, returning Unit. It prefers the observer captured at construction and falls back to the
 * view's current observer once the captured one is no longer alive, since a dead observer rejects
 * further calls.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover extends Lambda implements Transformer {
    public final ViewProvider<View> viewRef;
    public final ViewTreeObserver observer;
    public final SizePreDrawListener listener;

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to Throwable but otherwise ignored; a non-null argument of another
        // type would fail the cast.
        Throwable it = (Throwable) p0;
        ViewTreeObserver viewTreeObserver = this.observer;
        boolean alive = viewTreeObserver.isAlive();
        SizePreDrawListener listener = this.listener;
        if (alive) {
            viewTreeObserver.removeOnPreDrawListener(listener);
        } else {
            // the captured observer is dead, so remove from the view's current one
            this.viewRef.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
        return Unit.INSTANCE;
    }

    public PreDrawListenerRemover(ViewProvider<View> viewProvider, ViewTreeObserver viewTreeObserver, SizePreDrawListener preDrawListener) {
        super(1);
        this.viewRef = viewProvider;
        this.observer = viewTreeObserver;
        this.listener = preDrawListener;
    }
}
