/*
 * Fills a changelog dialog sheet when it is invoked with the sheet as its receiver. It sets the
 * title and a header, adds one item for each entry, and then adds a final "more" item. Each entry
 * item gets a ChangelogEntryAction bound to the screen and that entry. The "more" item gets a
 * ChangelogMoreAction that holds both the dialog and the view that opened it.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

import java.util.List;

public final class ChangelogDialogAction extends Lambda implements Transformer {
    public final List<ChangelogEntry> entries;
    public final AdvancedScreen screen;
    public final View view;

    public ChangelogDialogAction(List<ChangelogEntry> entries, AdvancedScreen screen, View view) {
        // Arity 1: the action is invoked with the dialog sheet as its single argument.
        super(1);
        this.entries = entries;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final Object invoke(Object receiver) {
        DialogSheet<ChangelogEntry> dialog = (DialogSheet<ChangelogEntry>) receiver;
        dialog.setTitle(dialog.getString(R.string.pref_changelog));
        dialog.setHeader(dialog.getString(R.string.changelog_dialog_message), false);

        // Items are added in list order, so the caller's newest-first sort is the order the user
        // sees.
        for (ChangelogEntry entry : this.entries) {
            DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(
                    dialog,
                    entry,
                    dialog.getString(entry.titleResId),
                    null,
                    dialog.getSectionAt(entry.iconResId),
                    new ChangelogEntryAction(this.screen, entry),
                    36
            );
        }

        // "More" item at the bottom
        DialogSheet.DialogSheetDefaults.addItemWithHandlerDefaults(
                dialog,
                null,
                dialog.getString(R.string.changelog_dialog_button_more),
                null,
                dialog.getItemAt(R.drawable.ic_launch_24px),
                new ChangelogMoreAction(dialog, this.view),
                36
        );

        return Unit.INSTANCE;
    }
}
