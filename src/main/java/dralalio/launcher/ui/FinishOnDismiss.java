package dralalio.launcher.ui;

import android.app.Activity;

import app.launcher.DialogResult;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog's close callback that finishes the activity that showed it (PermissionUsageActivity). */
public final class FinishOnDismiss implements Function2<SimpleSheetDialog, DialogResult, Unit> {
    public final Activity activity;

    public FinishOnDismiss(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(SimpleSheetDialog dialog, DialogResult result) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
