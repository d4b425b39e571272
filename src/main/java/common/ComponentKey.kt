package common

import android.content.ComponentName
import android.os.UserHandle

/** An activity component together with the user profile it belongs to. */
data class ComponentKey(val componentName: ComponentName, val user: UserHandle)
