/*
 * Koin definition function that resolves four dependencies from the calling scope into locals and
 * then builds a Notifier from them.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class NotifierFactory extends Lambda implements Function2 {
    public static final NotifierFactory INSTANCE = new NotifierFactory();
    public NotifierFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // The dependencies are fetched into locals in an order that differs from the
        // constructor's. Resolution, and creation of any not yet built, runs icon cache, font
        // manager, app settings, then the settings view.
        IconCache iconCache = (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null);
        FontManager fontManager = (FontManager) scope.get(Reflection.getOrCreateKotlinClass(FontManager.class), null, null);
        AppSettings appSettings = (AppSettings) scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
        dralalio.launcher.notification.NotificationSettingsView notificationSettingsView = (dralalio.launcher.notification.NotificationSettingsView) scope.get(Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.NotificationSettingsView.class), null, null);

        // The constructor takes fontManager last, after notificationSettingsView, even though it
        // was resolved second.
        return new Notifier(iconCache, appSettings, notificationSettingsView, fontManager);
    }
}
