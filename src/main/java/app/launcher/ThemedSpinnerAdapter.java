/*
 * Extends SpinnerAdapter with a way to read the drop-down Resources.Theme and to request a theme
 * refresh.
 */
package app.launcher;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {
    Resources.Theme getDropDownViewTheme();

    void refreshTheme();
}
