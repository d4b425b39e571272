/*
 * Runs the base setup and launcher initialization in onCreate, then finishes at once without
 * showing a view, which is why getRootView throws and no dialog priority is claimed.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.ui.BaseLauncherActivity;
import app.launcher.DialogPriority;

public final class SesameConfigActivity extends BaseLauncherActivity {
    @Override
    public final ViewGroup getRootView() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final DialogPriority getDialogPriority() {
        return DialogPriority.NONE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLauncher();
        finish();
    }
}
