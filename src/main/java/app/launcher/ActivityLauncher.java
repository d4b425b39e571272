package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** IntentLauncher under the name the glance and the calendar's event rows start activities by. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Context context, Intent intent, View view) {
        IntentLauncher.launch(context, intent, view);
    }
}
