/*
 * Single-argument callback that fills a dialog sheet explaining why the launcher may not stay as
 * the default. It sets the title and header, then adds two items at positions 0 and 1. The first
 * is an info entry with a wrench icon, handled by TroubleshootInfoAction on the sheet. The second
 * is a switch-launcher entry with a home icon, handled by SwitchLauncherAction on the owner
 * presenter. Returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;

public final class TroubleshootDialogAction extends Lambda implements Transformer {
    public final LauncherSettingsPresenter owner;

    @Override
    public final Object invoke(Object obj) {
        dralalio.launcher.dialog.DialogSheet sheet = (dralalio.launcher.dialog.DialogSheet) obj;
        sheet.setTitle(sheet.getString(R.string.troubleshoot_launcher_not_staying_as_default_title));
        sheet.setHeader(sheet.getString(R.string.troubleshoot_launcher_not_staying_as_default_description), false);
        dralalio.launcher.dialog.DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(sheet, 0, sheet.getString(R.string.dialog_notifications_broken_info_button), null, sheet.getSectionAt(R.drawable.wrench), new TroubleshootInfoAction(sheet), 36);
        dralalio.launcher.dialog.DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(sheet, 1, sheet.getString(R.string.pref_switch_launcher), null, sheet.getSectionAt(R.drawable.ic_home_24dp), new SwitchLauncherAction(owner), 36);
        return Unit.INSTANCE;
    }

    public TroubleshootDialogAction(LauncherSettingsPresenter owner) {
        super(1);
        this.owner = owner;
    }
}
