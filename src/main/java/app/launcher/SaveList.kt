package app.launcher

/**
 * The dependencies of the saved icon-pack list: the purchase entry, the purchase state and the
 * icon-pack manager; resolved from Koin (SaveListProvider builds it).
 */
class SaveList(
    @JvmField val integrationSwitch: IntegrationSwitch,
    @JvmField val purchaseRepository: PurchaseRepository,
    @JvmField val iconPackManager: IconPackManager,
)
