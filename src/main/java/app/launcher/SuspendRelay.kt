/*
 * Exposes the holder's commandHelper.toggleIconAssistantAutoApply call as a suspending run method.
 */
package app.launcher

internal class SuspendRelay(
    private val holder: SecretCommandHandler,
) {
    suspend fun run() {
        holder.commandHelper.toggleIconAssistantAutoApply()
    }
}
