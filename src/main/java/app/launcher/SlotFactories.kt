package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Koin factories for HandlerRegistry's named slots: each builds its type from the registry's
 * other bindings.
 */

/** Slot 12: what the shortcut repository builds an app's shortcut items (AppShortcutItem) with. */
object AppShortcutFactoryProvider : (Scope, ParametersHolder) -> AppShortcutFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppShortcutFactory(scope.get(), scope.get())
}

/** Slot 105: what the shortcut repository builds Sesame shortcut items with. */
object SesameShortcutFactoryProvider : (Scope, ParametersHolder) -> SesameShortcutFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = SesameShortcutFactory(scope.get(), scope.get())
}

/** Slot 115: the shared dependencies a NotificationState is built from per home screen. */
object PresenterComponentsFactory : (Scope, ParametersHolder) -> PresenterComponents {
    override fun invoke(scope: Scope, params: ParametersHolder) = PresenterComponents(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get()
    )
}

/** Slot 51: the launcher's Importer, which makes the quick-action (type 6) items by id. */
object ImporterFactory : (Scope, ParametersHolder) -> Importer {
    override fun invoke(scope: Scope, params: ParametersHolder): Importer = QuickActionItemFactory(scope.get())
}

/**
 * Slot 61 (the registry's ShortcutIdMapper): what the shortcut repository builds an app's popup
 * shortcuts (PopupShortcutItem, found by shortcut id) with.
 */
object PopupShortcutFactoryProvider : (Scope, ParametersHolder) -> PopupShortcutFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PopupShortcutFactory(scope.get(), scope.get(), scope.get())
}

/**
 * Slot 72 (the registry's LegacyShortcutFactory): what the shortcut repository builds stored
 * shortcuts (ShortcutItem, e.g. from a legacy install intent) with.
 */
object ShortcutItemFactoryProvider : (Scope, ParametersHolder) -> ShortcutItemFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = ShortcutItemFactory(scope.get(), scope.get())
}

/** Slot 73: the notification listener's dependencies (NotificationListenerInjectSecond). */
object AppSettings2Factory : (Scope, ParametersHolder) -> AppSettings2 {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppSettings2(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.androidContext(), scope.get()
    )
}

/** Slot 78: holds the screen-state source. */
object ValueHolder2Factory : (Scope, ParametersHolder) -> ValueHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder) = ValueHolder2(scope.get())
}

/** Slot 113: the connection settings of the app-selection screens. */
object ConnectionConfigFactory : (Scope, ParametersHolder) -> ConnectionConfig {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ConnectionConfig(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), ConnectionOptions())
}
