/*
 * Sets up an agenda preview dialog on the DialogActions receiver passed to invoke, then returns
 * Unit. It sets a message built from two string resources, adds the preview layout with content
 * bound to the loader, adds an okay action, and sets a dismiss callback.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class AgendaPreviewInit extends Lambda implements Transformer {
    public final CalendarAgendaLoader preview;
    public final ReminderCallback callback;

    public AgendaPreviewInit(CalendarAgendaLoader preview, ReminderCallback callback) {
        super(1);
        this.preview = preview;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object $this$dialog) {
        DialogActions dialog = (DialogActions) $this$dialog;

        DialogActions.DefaultImpls.setMessageDefault(
                dialog,
                TextHelper.combine(
                        dialog,
                        R.string.calendar_dialog_title,
                        R.string.pref_calendar_agenda_launch_tip_short),
                false,
                false,
                6);
        // This one loader instance is shared by the preview content, the okay callback and the
        // dismiss callback, so all three act on the same state.
        CalendarAgendaLoader preview = this.preview;
        dialog.addButton(
                R.layout.calendar_dialog_content_agenda_preview,
                new AgendaPreviewContent(preview));

        DialogActions.DefaultImpls.addEditTextDefault(
                dialog,
                dialog.getText(R.string.button_okay),
                null,
                false,
                false,
                false,
                new CalendarOkayCallback(preview, this.callback, null),
                14);

        dialog.setOnDismiss(
                new AgendaDismissCallback(
                        preview,
                        null));
        return Unit.INSTANCE;
    }
}
