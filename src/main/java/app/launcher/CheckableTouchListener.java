/*
 * Passes touches to a gesture detector only while the touched view is checked, and otherwise
 * reports them unhandled.
 */
package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener
implements View.OnTouchListener {
    public final GestureDetector detector;

    public CheckableTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The view must implement Checkable, or the cast throws ClassCastException.
        if (((Checkable) v).isChecked()) {
            return detector.onTouchEvent(event);
        }
        return false;
    }
}
