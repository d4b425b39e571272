/*
 * Fills a dialog sheet that asks what to do with individually changed icons: reset them, keep
 * them, or enable the icon assistant. When invoked with a sheet it sets a title, a header naming
 * the affected items, and three rows, each bound to the RestoreChoice it stands for.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;
import java.util.Collection;

public final class ResetIconsAction extends Lambda<Unit> implements Function1<DialogSheet<IconPackController.RestoreChoice>, Unit> {
    public final Collection<ResourceIconSource> items;

    public ResetIconsAction(Collection<? extends ResourceIconSource> collection) {
        // Arity 1 matches the single DialogSheet argument that invoke takes.
        super(1);
        this.items = (Collection<ResourceIconSource>) collection;
    }

    @Override
    public final Unit invoke(DialogSheet<IconPackController.RestoreChoice> dialogSheet) {
        dialogSheet.setTitle(dialogSheet.getString(R.string.reset_individual_icons_title));
        // Names come from mapping each item through IconNameMapper and joining the results with
        // CollectionUtils.joinToString.
        String names = CollectionUtils.joinToString(this.items, 6, null, IconNameMapper.INSTANCE);
        // The joined names fill the placeholder in the message string, so the header lists every
        // item being asked about.
        dialogSheet.setHeader(dialogSheet.getContext().getString(R.string.reset_individual_icons_message, names), false);

        // Each row pairs a RestoreChoice with a label and an icon drawable looked up through
        // getSectionAt; this row and the next pass null for the summary.
        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, IconPackController.RestoreChoice.RESET, 
                dialogSheet.getString(R.string.reset_individual_icons_button_reset), 
                null, dialogSheet.getSectionAt(R.drawable.ic_replay_24dp), null, false, 52);

        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, IconPackController.RestoreChoice.KEEP, 
                dialogSheet.getString(R.string.reset_individual_icons_button_keep), 
                null, dialogSheet.getSectionAt(R.drawable.ic_done_24dp), null, false, 52);

        // Only this row supplies a summary string, the description of the icon assistant's
        // auto-restore feature, and its last argument is 48 instead of 52.
        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, IconPackController.RestoreChoice.ENABLE_ICON_ASSISTANT, 
                dialogSheet.getString(R.string.reset_individual_icons_button_enable_icon_assistant), 
                dialogSheet.getString(R.string.icon_assistant_feature_auto_restore_summary), 
                dialogSheet.getSectionAt(R.drawable.ic_pen_tool), null, false, 48);

        return Unit.INSTANCE;
    }
}
