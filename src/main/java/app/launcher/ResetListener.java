package app.launcher;

import android.view.View;

/** Told when state is reset and when a view is bound (LauncherCompatImpl). */
public interface ResetListener {
    void onReset();

    void onViewBound(View view);
}
