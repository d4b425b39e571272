package dralalio.launcher;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;

/**
 * Test helper: Robolectric's AppWidgetHost skips the constructor that binds the widget service, so its
 * startAppWidgetConfigureActivityForResult returns without starting anything; this one starts what the service's
 * config intent sender holds (ACTION_APPWIDGET_CONFIGURE to the widget's provider's configure activity, with the
 * widget's id) for the host's result.
 */
@Implements(AppWidgetHost.class)
public class ConfiguringAppWidgetHost extends ShadowAppWidgetHost {

    @Implementation
    protected void startAppWidgetConfigureActivityForResult(Activity activity, int appWidgetId, int intentFlags,
            int requestCode, Bundle options) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(AppWidgetManager.getInstance(activity).getAppWidgetInfo(appWidgetId).configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId).setFlags(intentFlags);
        activity.startActivityForResult(intent, requestCode, options);
    }
}
