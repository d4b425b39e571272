/*
 * Assembles a NotificationBinding from nine collaborators resolved out of a Koin scope: the
 * decorator, settings view, policy, filter, sound, badge, action, view holder factory and theme.
 * invoke takes the scope as its first argument, looks each collaborator up by its Kotlin class
 * with null qualifier and parameters, and hands them to the constructor in order.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.notification.NotificationSettingsView;

public final class NotificationBindingFactory extends Lambda implements Function2 {
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final NotificationBindingFactory $INSTANCE = new NotificationBindingFactory();

    public NotificationBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The order of the casts must follow the NotificationBinding constructor signature. Each
        // invoke builds a new binding, and any unbound type stops construction with a Koin
        // exception.
        return new NotificationBinding((ItemDecorator) scope.get(Reflection.getOrCreateKotlinClass(ItemDecorator.class), null, null), (NotificationSettingsView) scope.get(Reflection.getOrCreateKotlinClass(NotificationSettingsView.class), null, null), (NotificationPolicy) scope.get(Reflection.getOrCreateKotlinClass(NotificationPolicy.class), null, null), (NotificationFilter) scope.get(Reflection.getOrCreateKotlinClass(NotificationFilter.class), null, null), (NotificationSound) scope.get(Reflection.getOrCreateKotlinClass(NotificationSound.class), null, null), (NotificationBadge) scope.get(Reflection.getOrCreateKotlinClass(NotificationBadge.class), null, null), (NotificationAction) scope.get(Reflection.getOrCreateKotlinClass(NotificationAction.class), null, null), (ViewHolderFactory) scope.get(Reflection.getOrCreateKotlinClass(ViewHolderFactory.class), null, null), (NotificationTheme) scope.get(Reflection.getOrCreateKotlinClass(NotificationTheme.class), null, null));
    }
}
