/*
 * Runnable that compares a holder's view width with a target's width and asks the WidgetRequest to
 * resize only when they differ.
 */
package app.launcher;

import android.view.View;

public final class WidthChangeTask implements Runnable {
    public final ViewHolder container;
    public final TargetView targetView;
    public final WidgetRequest updater;

    @Override
    public final void run() {
        ViewHolder viewHolder = this.container;
        View view = viewHolder.view;
        int width = view.getWidth();
        TargetView target = this.targetView;
        // Both widths are read when run executes, not when the task is built; equal widths, e.g.
        // 320 and 320, skip the resize call.
        if (width != target.getWidth()) {
            this.updater.resize(view, target, true);
        }
    }

    public WidthChangeTask(ViewHolder viewHolder, TargetView targetView, WidgetRequest widgetRequest) {
        this.container = viewHolder;
        this.targetView = targetView;
        this.updater = widgetRequest;
    }
}
