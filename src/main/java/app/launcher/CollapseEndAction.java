package app.launcher;

import android.graphics.RectF;
import android.view.View;

/** What follows a collapse of the expanded wallpaper: the view is hidden and set back to full size at its window rect. */
public final class CollapseEndAction {
    public static final CollapseEndAction INSTANCE = new CollapseEndAction();

    private CollapseEndAction() {
    }

    public void onCollapsed(View view, RectF windowRect) {
        view.setVisibility(View.INVISIBLE);
        view.setX(windowRect.left);
        view.setY(windowRect.top);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
