/*
 * A one-argument callback that detaches the stored global-layout listener from the view's tree
 * observer and returns Unit. Its argument is cast to Throwable but otherwise unused.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewGroup;

public final class RemoveLayoutListener extends Lambda implements Transformer {
    public final View view;
    public final LayoutListener listener;

    public RemoveLayoutListener(ViewGroup viewGroup, LayoutListener layoutListener) {
        super(1);
        this.view = viewGroup;
        this.listener = layoutListener;
    }

    @Override // app.launcher.Transformer
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        return Unit.INSTANCE;
    }
}
