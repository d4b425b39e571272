package app.launcher

/** The debug actions of the secret commands (their sync job's recent events among them), as [SecretCommandHandler.commandHelper]. */
internal val SecretCommandHandler.syncJob: DebugActions
    get() = commandHelper
