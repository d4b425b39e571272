/*
 * Fills the dialog passed in as the lambda's argument. It shows the usage identity built from the
 * debug preferences, with an icon loader, a copy action and a Reset checkbox.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.dialog.DialogActions;

public final class CopyUsageIdAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DebugActions usageSource;

    public CopyUsageIdAction(DebugActions debugActions) {
        super(1);
        this.usageSource = debugActions;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogActions showDialog = (DialogActions) obj;
        showDialog.setTitle("UsageId");
        UserIdentity usageKey = new UserIdentity(this.usageSource.getPrefs());
        Notification notification = new Notification(showDialog.getContext(), usageKey.hashCode());
        showDialog.setIconLoader(false, true, new UsageIdIconLoader(this.usageSource, notification, null));
        // The identity is turned into text once, and that same string is both shown as the message
        // and given to the copy listener, so the copied text matches what is displayed.
        String usageId = usageKey.getIdentity().toString();
        DialogActions.Defaults.setMessageDefault(showDialog, usageId, false, true, 2);
        DialogActions.Defaults.addEditTextDefault(showDialog, showDialog.getText(dralalio.launcher.R.string.button_copy), null, false, false, false, new CopyClickListener(usageId, null), 30);
        DialogActions.Defaults.addCheckboxDefault(showDialog, "Reset", new ResetClickListener(usageKey, null), 2);
        return Unit.INSTANCE;
    }
}
