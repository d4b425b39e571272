/*
 * Activity that themes itself from the router, inflates the morning-mode layout and calls finish
 * inside onCreate, so it closes right after being created.
 */
package dralalio.launcher.morning_mode;

import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;

import app.launcher.DialogPriority;

public final class MorningModeNotificationActivity extends BaseLauncherActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout resolves its attributes
        // against it.
        setTheme(getRouter().getThemeRes());

        setContentView(R.layout.morning_mode_layout);
        finish();
    }

    @Override
    public final DialogPriority getDrawerState() {
        return DialogPriority.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        return findViewById(R.id.root_view);
    }
}
