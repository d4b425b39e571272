/*
 * Consumes every touch and performs a click only when the pointer lifts without having moved past
 * the system touch slop from its down point, so a drag across the view is not taken as a tap; the
 * down point and the flag carry across the events of one gesture.
 */
package dralalio.launcher.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogDismissView extends View {
    public final float touchSlop;
    public float downX;
    public float downY;
    public boolean isClickCandidate;

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = (float) vc.getScaledTouchSlop();
        setWillNotDraw(true);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.isClickCandidate = true;
                break;
            case MotionEvent.ACTION_UP:
                if (this.isClickCandidate) {
                    this.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(event.getX() - this.downX);
                float deltaY = Math.abs(event.getY() - this.downY);
                // Each axis is tested alone: with a slop of 8, moving from (100,100) to (105,110)
                // gives deltaY 10 and drops the click even though deltaX is only 5.
                if (deltaX > this.touchSlop || deltaY > this.touchSlop) {
                    this.isClickCandidate = false;
                }
        }
        return true;
    }
}
