package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

/**
 * Binds the "enable setting" row of the notification access dialog: this launcher's icon and name,
 * as the user will find them in the system's notification access list.
 */
public final class EnableSettingBinder extends Lambda<Unit> implements Function2<SimpleSheetDialog, View, Unit> {
    public static final EnableSettingBinder INSTANCE = new EnableSettingBinder();

    public EnableSettingBinder() {
        super(2);
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialog, View view) {
        Context context = view.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageDrawable(info.loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.content_text_view)).setText(info.loadLabel(packageManager));
        return Unit.INSTANCE;
    }
}
