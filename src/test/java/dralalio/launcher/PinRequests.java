package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.widget.RemoteViews;
import android.content.Context;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper, the system's part of ShortcutManager.requestPinShortcut and AppWidgetManager.requestPinAppWidget: the
 * pin request that the launcher's confirm activity gets (LauncherApps.EXTRA_PIN_ITEM_REQUEST). Apps cannot make one;
 * its accept() pins the shortcut for the launcher as the system does (a pinned shortcut of its app in LauncherApps,
 * whose callbacks hear of it), or binds the widget id that the launcher's options name to the provider, after which
 * the request is no longer valid.
 */
public final class PinRequests {

    /** A request to pin the shortcut "Label:Shortcut" (as Start.addShortcuts makes it) of an app that Start installed. */
    public static LauncherApps.PinItemRequest shortcut(String spec) {
        Context context = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        String[] parts = spec.trim().split(":");
        ShortcutInfo info = Start.shortcut(context, parts[0], parts[1]);
        return request(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, info, null, null, options -> {
            ReflectionHelpers.callInstanceMethod(info, "addFlags", ClassParameter.from(int.class, ShortcutInfo.FLAG_PINNED));
            shadowOf(launcherApps).addDynamicShortcut(info);
        });
    }

    /** A request to pin a widget of {@code provider} (one that Start.installWidgetProviders installed). */
    public static LauncherApps.PinItemRequest widget(AppWidgetProviderInfo provider) {
        return widget(provider, null);
    }

    /** A widget pin request whose extras bring a preview (EXTRA_APPWIDGET_PREVIEW): views filled with {@code color}. */
    public static LauncherApps.PinItemRequest widget(AppWidgetProviderInfo provider, Integer color) {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        Bundle extras = null;
        if (color != null) {
            RemoteViews preview = new RemoteViews(RuntimeEnvironment.getApplication().getPackageName(), android.R.layout.simple_list_item_1);
            preview.setInt(android.R.id.text1, "setBackgroundColor", color);
            extras = new Bundle();
            extras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, preview);
        }
        return request(LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET, null, provider, extras,
                options -> shadowOf(manager).addBoundWidget(options.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID), provider));
    }

    private static LauncherApps.PinItemRequest request(int type, ShortcutInfo info, AppWidgetProviderInfo provider,
            Bundle extras, Consumer<Bundle> onAccept) {
        boolean[] accepted = {false};
        IPinItemRequest system = new IPinItemRequest.Stub() {
            @Override
            public boolean isValid() {
                return !accepted[0];
            }

            @Override
            public boolean accept(Bundle options) {
                if (accepted[0]) {
                    return false;
                }
                accepted[0] = true;
                onAccept.accept(options);
                return true;
            }

            @Override
            public ShortcutInfo getShortcutInfo() {
                return info;
            }

            @Override
            public AppWidgetProviderInfo getAppWidgetProviderInfo() {
                return provider;
            }

            @Override
            public Bundle getExtras() {
                return extras;
            }
        };
        return new LauncherApps.PinItemRequest(system, type);
    }
}
