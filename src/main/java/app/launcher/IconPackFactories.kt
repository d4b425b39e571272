package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Koin factories of the icon pack controller (the item's icon picker, the icon pack's apply and
 * refresh) and of what it and the registry's icon refresh stores (ColorProvider) are built from.
 */

/** The icon pack controller, with its theme controller, settings and the stores it hands on. */
object IconPackControllerFactory : (Scope, ParametersHolder) -> IconPackController {
    override fun invoke(scope: Scope, params: ParametersHolder): IconPackController {
        val context = scope.androidContext()
        val packs = scope.get<AssistantRepository>()
        val loader = scope.get<ProfileRepository>()
        val assistant = scope.get<IconAssistantController>()
        val themes = IconThemeController(scope.get(), packs, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), loader, scope.get(), scope.get(), scope.get())
        val settings = IconPackSettings(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get())
        return IconPackController(packs, scope.get(), scope.get(), themes, loader, context, scope.get(), scope.get(), scope.get(),
            scope.get(), IconAssistantDeps(packs, scope.get(), themes, context.packageManager, loader, context), scope.get(),
            assistant, scope.get(), IconStores(scope.get(), assistant, scope.get(), loader), packs as ResourceLoader,
            ErrorReporter, settings)
    }
}

/** The icon packs the pickers offer. */
object PackageLookupFactory : (Scope, ParametersHolder) -> PackageLookup {
    override fun invoke(scope: Scope, params: ParametersHolder): PackageLookup = InstalledIconPacks(scope.androidContext(), scope.get())
}

/** The loader of the icons that icon sources name. */
object ProfileRepositoryFactory : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileRepository = IconSourceLoader(scope.androidContext(), scope.get())
}

/**
 * The Icon Assistant: it looks an app item up by its package, applies a found icon as a picked one
 * (HomeScreen.applyIcon) and uses only icons whose pack has the drawable.
 */
object IconAssistantControllerFactory : (Scope, ParametersHolder) -> IconAssistantController {
    override fun invoke(scope: Scope, params: ParametersHolder): IconAssistantController {
        val packs = scope.get<AssistantRepository>()
        return IconAssistantController(packs, scope.get(), scope.get(), scope.get(), IconAssistantConfig(
            { it.itemKey.packageName },
            { item, icon -> scope.get<HomeScreen>().applyIcon(icon, item) },
            {},
            { it.loadDrawable(packs) != null }))
    }
}
