package app.launcher

import dralalio.launcher.dialog.BaseDialogController
import kotlinx.coroutines.CoroutineScope

/**
 * The icon-assistant dialog screen's dependencies, in DialogProvider's order: the dialog payload,
 * the layout config, the icon assistant, the assistant and profile repositories and the scope.
 */
class DialogScreen(
    @JvmField val payload: BaseDialogController.Payload,
    @JvmField val layoutConfig: LayoutConfig,
    @JvmField val iconAssistant: IconAssistantController,
    @JvmField val assistantRepository: AssistantRepository,
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val scope: CoroutineScope,
)
