/*
 * On each finger lift, clears the host's ready flag if more than 300 ms have passed since its last
 * touch, or if the elapsed time is negative. It then lets the host handle the tap, sets the flag
 * again and records the time.
 */
package app.launcher;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener
{
    public final LauncherHost host;

    public TouchListener(LauncherHost host)
    {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        var host = this.host;
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // Outside a 0..300 ms window since the last touch, the host is not ready
            var elapsed = System.currentTimeMillis() - host.lastTouchMillis;
            var isDelayed = elapsed < 0L || elapsed > 300L;
            if(isDelayed) host.ready = false;
            // For example, a lift 500 ms after the last touch means onTap runs with ready set to
            // false.
            host.onTap();
            // Ready is set again right after onTap, so only that one call sees the cleared flag.
            host.ready = true;
            host.lastTouchMillis = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still handles it as usual.
        return false;
    }
}
