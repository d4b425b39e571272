package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The uninstall sheet's uninstall item (UninstallDialogAction): sends the system's delete request
 * for the launcher's own package.
 */
public final class UninstallAction extends Lambda implements Transformer {
    public final ComponentRecord record;

    public UninstallAction(ComponentRecord record) {
        super(1);
        this.record = record;
    }

    @Override
    public final Object invoke(Object view) {
        IntentLauncher.launch(this.record.activity,
                new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", this.record.activity.getPackageName(), null)),
                (View) view);
        return Unit.INSTANCE;
    }
}
