package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span of a text that hands the clicked view to its callback. */
public final class ClickableSpanWrapper extends ClickableSpan {
    private final Nx147bwRjii4h4XSbBZndiysL2kh onClick;

    public ClickableSpanWrapper(Nx147bwRjii4h4XSbBZndiysL2kh onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        onClick.zANB8pcnlhgUNxH(widget);
    }
}
