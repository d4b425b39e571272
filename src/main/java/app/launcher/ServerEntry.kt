package app.launcher

/** The backend-server entry's collaborators, in ServerEntryProvider's order. */
class ServerEntry(
    @JvmField val importer: Importer,
    @JvmField val integrationSwitch: IntegrationSwitch,
    @JvmField val dependencies: ServerSetup.Dependencies,
)
