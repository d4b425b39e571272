/*
 * Fills a DialogActions builder for the morning-mode app prompt, used as a one-argument function.
 * It sets the item's icon, a title naming the app, and a message that may report minutes of phone
 * use before the fixed prompt text. It then adds the positive control labelled with the app name
 * and the negative checkbox. The app name, item and minute count are captured at construction and
 * read on each invoke.
 */
package app.launcher;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class MorningModePromptAction extends Lambda<Object> implements Function1<Object, Object> {
    public final ItemInfo $item;
    public final int $minutes;
    public final String $appName;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogActions, otherwise this cast throws ClassCastException.
        DialogActions dialogActions = (DialogActions) obj;
        dialogActions.setIconLoader(true, true, new ItemCallback(this.$item, null));
        Context context = dialogActions.getContext();
        Object[] objArr = new Object[1];
        String appName = this.$appName;
        objArr[0] = appName;
        dialogActions.setTitle(context.getString(R.string.morning_mode_app_prompt_title, objArr));
        StringBuilder sb = new StringBuilder();
        int i = this.$minutes;
        // Zero or negative minutes skip the usage sentence. For 15, the quantity string picks the
        // plural form for 15, and that text is inserted into the phone-use sentence.
        if (i > 0) {
            sb.append(dialogActions.getContext().getString(R.string.morning_mode_phone_use, dialogActions.getContext().getResources().getQuantityString(dralalio.launcher.R.plurals.duration_minutes_shortest, i, Integer.valueOf(i))));
        }
        // The space is appended even when no usage sentence precedes it, so the message then
        // begins with a space.
        sb.append(' ');
        sb.append(dialogActions.getContext().getString(R.string.morning_mode_app_prompt_text));
        DialogActions.Defaults.setMessageDefault(dialogActions, sb, false, false, 6);
        DialogActions.Defaults.addEditTextDefault(dialogActions, dialogActions.getContext().getString(R.string.morning_mode_app_prompt_button_positive, appName), null, false, false, false, null, 62);
        DialogActions.Defaults.addCheckboxDefault(dialogActions, dialogActions.getText(R.string.morning_mode_app_prompt_button_negative), null, 6);
        return Unit.INSTANCE;
    }

    public MorningModePromptAction(String str, ItemInfo feedItem, int i) {
        // Arity 1 matches the single builder argument that invoke receives.
        super(1);
        this.$appName = str;
        this.$item = feedItem;
        this.$minutes = i;
    }
}
