package app.launcher;

import kotlin.jvm.functions.Function2;
import dralalio.launcher.notification.NotificationSettingsView;

/**
 * Factory that builds a NotificationBinding from nine scope dependencies, including the view
 * holder factory.
 */
public final class NotificationBindingFactory extends AbstractFactory implements Function2 {
    public static final NotificationBindingFactory $INSTANCE = new NotificationBindingFactory();

    public NotificationBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // ViewHolderFactory comes from SessionBindingFactory, so that binding must resolve in this
        // scope too. The casts must match the constructor's parameter order; swapping two lookups
        // of different types fails with a ClassCastException.
        return new NotificationBinding((ItemDecorator) scope.get(null, ClassRefs.keyOf(ItemDecorator.class), null), (NotificationSettingsView) scope.get(null, ClassRefs.keyOf(NotificationSettingsView.class), null), (NotificationPolicy) scope.get(null, ClassRefs.keyOf(NotificationPolicy.class), null), (NotificationFilter) scope.get(null, ClassRefs.keyOf(NotificationFilter.class), null), (NotificationSound) scope.get(null, ClassRefs.keyOf(NotificationSound.class), null), (NotificationBadge) scope.get(null, ClassRefs.keyOf(NotificationBadge.class), null), (NotificationAction) scope.get(null, ClassRefs.keyOf(NotificationAction.class), null), (ViewHolderFactory) scope.get(null, ClassRefs.keyOf(ViewHolderFactory.class), null), (NotificationTheme) scope.get(null, ClassRefs.keyOf(NotificationTheme.class), null));
    }
}
