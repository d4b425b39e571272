/*
 * Fills a dialog sheet with the outdated-version prompt: a title, a header joining the issue
 * description and outdated note, and two actions, one for help on severe issues and one that runs
 * an update check with the settings presenter.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

public final class UpdatePromptAction extends Lambda implements Transformer {
    public final LauncherSettingsPresenter settings;

    public UpdatePromptAction(LauncherSettingsPresenter launcherSettingsPresenter) {
        super(1);
        this.settings = launcherSettingsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogSheet; anything else throws ClassCastException.
        DialogSheet dialogSheet = (DialogSheet) obj;
        dialogSheet.setTitle(dialogSheet.getString(R.string.update_prompt_issue_title));
        // The header text is built from the concatenation resource, with the description and the
        // note as its two parts.
        dialogSheet.setHeader(StringFormatter.format(dialogSheet.getContext(), R.string.concatenation_double_newline, R.string.update_prompt_issue_description, R.string.update_prompt_outdated_note, null, null), false);
        DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(dialogSheet, 0, dialogSheet.getString(R.string.button_learn_more), null, dialogSheet.getSectionAt(R.drawable.ic_launch_24px), new SevereIssuesHelpAction(dialogSheet), 36);
        DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(dialogSheet, 1, dialogSheet.getString(R.string.update_prompt_positive), null, dialogSheet.getSectionAt(R.drawable.ic_update), new UpdateCheckAction(this.settings), 36);
        return Unit.INSTANCE;
    }
}
