package app.launcher

/**
 * What the icon-assistant profile screens share: colours, the profile repository, the icon
 * assistant, the icon cache, the assistant repository, the error handler and the profile store;
 * resolved from Koin (ProfileBindingFactory builds it).
 */
class ProfileBinding(
    @JvmField val colorScheme: ColorScheme,
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val iconAssistant: IconAssistantController,
    @JvmField val iconCache: IconCache,
    @JvmField val assistantRepository: AssistantRepository,
    @JvmField val errorHandler: ErrorHandler,
    @JvmField val profileStore: ProfileStore,
)
