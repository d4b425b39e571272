package app.launcher

suspend fun refreshJob(commandHandler: SecretCommandHandler) {

    // Only shows the license status; nothing else is refreshed.
    commandHandler.commandHelper.showLicenseStatus()

}
