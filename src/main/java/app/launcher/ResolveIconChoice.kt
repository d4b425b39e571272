/*
 * Acts on a choice from an icon pack selection sheet, branching on whether the shared reference
 * already holds this action. On a match, the exported, dots and no-label actions refresh icons in
 * place, with the dots and no-label paths republishing the option's value first. Otherwise the
 * settings hooks run and the choice is resolved through the controller, unless the dots hook
 * returns false.
 */
package app.launcher

import dralalio.launcher.dialog.SelectionSheet
import kotlin.jvm.internal.Ref

class ResolveIconChoice(
    private val stateFlow: Ref.ObjectRef<String?>,
    private val action: String,
    private val repository: IconPackController,
    private val sheet: SelectionSheet<IconPackController.IconResult>,
    private val scope: HomeScreen,
    private val dialogOption: IconPackController.IconResult.DialogOption
) {

    private suspend fun resolveSelection() {
        sheet.pendingSelection = null
        repository.resolveIconPackChoice(scope, dialogOption.value)
    }

    suspend operator fun invoke() {
        // Example: with element "~nld~" and action "~nld~" this branch refreshes; with element
        // null every action takes the else branch.
        if (stateFlow.element == action) {
            when {
                action == "ginlemon.iconpackstudio.exported" -> {
                    repository.refreshIcons(
                        scope = scope,
                        mode = Refresh.RefreshMode.ONLY_REFRESH
                    )
                }
                action == "~dots~" -> {
                    if (repository.iconPackSettings.showDotsPackDialog()) {
                        // Writing null first makes the next write a change even when the same
                        // value was already held.
                        repository.resultState.value = null
                        repository.resultState.value = dialogOption.value
                        repository.refreshIcons(
                            scope = scope,
                            mode = Refresh.RefreshMode.ONLY_REFRESH
                        )
                    }
                }
                action == "~nld~" -> {
                    repository.iconPackSettings.showNoLabelDialog()
                    repository.resultState.value = null
                    repository.resultState.value = dialogOption.value
                    repository.refreshIcons(
                        scope = scope,
                        mode = Refresh.RefreshMode.ONLY_REFRESH
                    )
                }
            }
        } else {
            // A declined dots dialog cancels the selection; every other case applies it
            when (action) {
                "~dots~" -> if (!repository.iconPackSettings.showDotsPackDialog()) return
                "~nld~" -> repository.iconPackSettings.showNoLabelDialog()
            }
            resolveSelection()
        }
    }
}
