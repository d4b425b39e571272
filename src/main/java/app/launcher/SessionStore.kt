package app.launcher

/**
 * The app-item services shared by the icon and database code (IconApplier, BackupController,
 * the database bindings receive it from Koin). Only its type is needed so far; the members its
 * other callers read (the nine-binding constructor of ContextBindingFactory, shortcutFactory of
 * LauncherRepository) are added with those callers.
 */
class SessionStore
