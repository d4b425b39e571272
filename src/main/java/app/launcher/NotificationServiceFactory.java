package app.launcher;

import dralalio.launcher.notification.NotificationSettingsView;

/**
 * Builds a NotificationPresenter from the notification source and the settings view.
 */
public final class NotificationServiceFactory extends LambdaBase
        implements BiFactory {
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // The settings view must be bound in the scope, so this factory only works where that view
        // is registered.
        return new NotificationPresenter((NotificationSource) scope.get(null, ClassRefs.of(NotificationSource.class), null), (NotificationSettingsView) scope.get(null, ClassRefs.of(NotificationSettingsView.class), null));
    }

    public NotificationServiceFactory() {
        super(2);
    }
}
