package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.dialog.DialogSheet;

/** The changelog dialog's last row: closes the dialog and opens the full changelog from the Advanced page's row. */
public final class ChangelogMoreAction extends Lambda implements Transformer {
    public final DialogSheet<?> dialog;
    public final View view;

    public ChangelogMoreAction(DialogSheet<?> dialog, View view) {
        super(1);
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final Object invoke(Object clicked) {
        dialog.dismiss();
        IntentLauncher.launch(dialog.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(ChangelogSource.LINK)), view);
        return Unit.INSTANCE;
    }
}
