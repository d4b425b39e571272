/*
 * Two-argument view callback that ignores the View and discards the Boolean, then opens the host
 * NotificationState's notification settings dialog and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.view.View;

public final class ViewActionFunction extends Lambda implements Function2 {
    public final NotificationState host;

    public ViewActionFunction(NotificationState notificationState) {
        super(2);
        this.host = notificationState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ((Boolean) obj2).booleanValue();
        this.host.notificationSettings.showDialog();
        return Unit.INSTANCE;
    }
}
