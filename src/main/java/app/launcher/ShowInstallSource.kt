/*
 * Secret command that hands install-source display to commandHelper.
 */
package app.launcher

suspend fun SecretCommandHandler.showInstallSource() {
    commandHelper.showInstallSource()
}
