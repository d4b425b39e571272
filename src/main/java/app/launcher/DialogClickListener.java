/*
 * Handles a view click in one of two ways, chosen by kind. Kind 0 casts target to a
 * SimpleSheetDialog and extra to its DialogComposer, marks the dialog result POSITIVE, then
 * launches a task in the dialog's scope. Any other kind fills an EditText with the extra string
 * and selects all of it.
 */
package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.dialog.DialogComposer;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixes both the branch taken and the casts applied to target and extra, so a kind paired with
     * the wrong objects throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: // Positive button: record the result and launch the click action.
                SimpleSheetDialog dlg = (SimpleSheetDialog) target;
                DialogComposer builder = (DialogComposer) extra;
                dlg.result = DialogResult.POSITIVE;
                dralalio.launcher.dialog.NegativeClickAction task = new dralalio.launcher.dialog.NegativeClickAction(dlg, v, builder, null);
                CoroutineBuilders.launch(dlg.scope, null, task, 3);
                break;

            default: // Set the text, then select all of it.
                EditText plainText = (EditText) target;
                String text = (String) extra;
                plainText.setText(text);
                plainText.selectAll();
                break;
        }
    }
}
