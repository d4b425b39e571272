package app.launcher

/**
 * The purchase transfer's dependencies: the purchase remote config and the account controller;
 * resolved from Koin (TransferBindingFactory builds it).
 */
class TransferBinding(
    @JvmField val remoteConfig: PurchaseRemoteConfig,
    @JvmField val accountController: AccountController,
)
