/*
 * When the attached dropdown is dismissed, marks the host ready, records the current time as its
 * last touch, and asks it to update its state with false.
 */
package app.launcher;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener
{
    public final LauncherHost host;

    public DismissListener(LauncherHost host)
    {
        this.host = host;
    }

    @Override
    public final void onDismiss()
    {
        var host = this.host;
        host.ready = true;
        host.lastTouchMillis = System.currentTimeMillis();
        host.updateState(false);
    }
}
