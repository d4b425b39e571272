/*
 * Fills a dialog for the replace-clock widget option. It sets a title, adds tutorial content, then
 * an action that hands the preferences and current state to ToggleCallback, and finally a
 * checkbox. Every label is picked from the enabled flag captured at construction.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class ReplaceClockDialogAction extends Lambda implements Function1 {

    public final boolean enabled;
    public final SharedPreferences preferences;

    public ReplaceClockDialogAction(boolean enabled, SharedPreferences sharedPreferences) {
        super(1);
        this.enabled = enabled;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogActions dialog = (DialogActions) obj;
        dialog.setTitle(dialog.getText(R.string.widget_replace_clock));
        dialog.addButton(R.layout.widget_dialog_content, new ContentViewFactory(R.drawable.widget_replace_clock_tutorial));
        DialogActions.DialogDefaultsKt.addEditTextDefault(dialog,
                dialog.getText(enabled ? R.string.button_disable : R.string.button_enable), null,
                false, false, false, new ToggleCallback(this.preferences, null, enabled), 30);
        DialogActions.DialogDefaultsKt.addCheckboxDefault(dialog,
                dialog.getText(enabled ? R.string.button_keep_enabled : R.string.button_keep_disabled), null,
                6);
        return Unit.INSTANCE;
    }
}
