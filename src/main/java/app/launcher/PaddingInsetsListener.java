package app.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Hands each insets dispatch to the listener together with the padding and margins the view had
 * when the listener was installed, and passes the insets on unchanged.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> listener;
    public final Rect padding;
    public final Rect margin;

    public PaddingInsetsListener(Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> listener, Rect padding, Rect margin) {
        this.listener = listener;
        this.padding = padding;
        this.margin = margin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        listener.invoke(view, insets, padding, margin);
        return insets;
    }
}
