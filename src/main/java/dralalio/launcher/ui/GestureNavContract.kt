package dralalio.launcher.ui

import android.os.Message
import common.ComponentKey

/**
 * The gesture navigation contract sent with a home intent: the app being closed and the message
 * through which the launcher replies with the position the app window should shrink to.
 */
class GestureNavContract(val componentKey: ComponentKey, val callback: Message)
