/*
 * Builds the content of the fill-screen options dialog as a one-argument function that receives a
 * DialogBuilder. When invoked, it sets the title, tutorial view and summary message. It then adds
 * an entry whose label and action depend on the enabled flag captured at construction, followed by
 * a "keep" option, and returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class FillScreenOptionsAction extends Lambda implements Transformer {
    /**
     * Captured state when the dialog is built; it picks the labels and is handed to the action, so
     * it does not update while the dialog is open.
     */
    public final boolean enabled;
    public final SharedPreferences preferences;
    public FillScreenOptionsAction(boolean enabled, SharedPreferences preferences) {
        // The 1 declares the arity of this function object: invoke takes exactly one argument, the
        // dialog.
        super(1);
        this.enabled = enabled;
        this.preferences = preferences;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogBuilder; anything else fails this cast with
        // ClassCastException.
        final DialogBuilder dialog = (DialogBuilder) obj;
        dialog.setTitle(dialog.getText(R.string.app_options_widget_fill_screen));
        dialog.addButton(R.layout.widget_dialog_content, new TutorialView(R.drawable.widget_fill_screen_tutorial));
        DialogBuilder.Defaults.setMessageDefault(dialog, dialog.getText(R.string.app_options_widget_fill_screen_summary), false, false, 6);
        boolean currentlyEnabled = this.enabled;
        // When currently enabled the entry reads "disable", otherwise "enable".
        // SetStackCollapsedAction receives the preferences and that same current state, so it acts
        // on the state the user saw.
        DialogBuilder.Defaults.addEditTextDefault(dialog, dialog.getText(currentlyEnabled ? R.string.button_disable : R.string.button_enable), null, false, false, false, new SetStackCollapsedAction(this.preferences, null, currentlyEnabled), 30);
        DialogBuilder.Defaults.addCheckboxDefault(dialog, dialog.getText(currentlyEnabled ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
        return Unit.INSTANCE;
    }
}
