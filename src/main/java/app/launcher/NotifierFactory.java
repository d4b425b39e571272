package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class NotifierFactory extends Lambda implements Function2 {
    public static final NotifierFactory INSTANCE = new NotifierFactory();
    public NotifierFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Dependencies are resolved into locals first, in an order that differs from the
        // constructor's.
        IconCache iconCache = (IconCache) scope.get(null, ClassRefs.of(IconCache.class), null);
        FontManager fontManager = (FontManager) scope.get(null, ClassRefs.of(FontManager.class), null);
        AppSettings appSettings = (AppSettings) scope.get(null, ClassRefs.of(AppSettings.class), null);
        dralalio.launcher.notification.NotificationSettingsView notificationSettingsView = (dralalio.launcher.notification.NotificationSettingsView) scope.get(null, ClassRefs.of(dralalio.launcher.notification.NotificationSettingsView.class), null);

        // Note the argument order: font manager goes last, after the notification settings view,
        // unlike the lookup order above; swapping them would not compile only if their types
        // differ.
        return new Notifier(iconCache, appSettings, notificationSettingsView, fontManager);
    }
}
