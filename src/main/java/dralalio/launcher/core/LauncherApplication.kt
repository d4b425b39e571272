package dralalio.launcher.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.launcher.BillingManager
import app.launcher.runStartupTasks
import dralalio.launcher.core.startup.KoinInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference

/**
 * The launcher's application: starts dependency injection when the process starts, then runs the
 * startup tasks (the migrations of an install whose stored version is older). Activities and
 * receivers that can run before onCreate (or in a process restarted for them) call [Starter.start]
 * or [Companion.setup] first; starting twice is a no-op.
 */
class LauncherApplication : Application(), KoinComponent {

    override fun onCreate() {
        super.onCreate()
        Starter.start(this)
        val prefs = get<SharedPreferences>()
        get<BillingManager>().init()
        get<CoroutineScope>().launch {
            runStartupTasks(prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0), this@LauncherApplication, this@LauncherApplication, prefs)
        }
    }

    companion object {
        /** Set by DebuggingInitializer from the manifest's debuggable flag. */
        @JvmStatic
        var isDebuggable: Boolean = false

        /** Debug-only tools check this; it follows the debuggable flag. */
        @JvmStatic
        val isDebug: Boolean
            get() = isDebuggable

        /**
         * The launcher activity that was set up last, kept weakly: the registry hands it to the
         * definitions that take the host activity (HostActivity).
         */
        @JvmStatic
        var hostActivity: WeakReference<Activity> = WeakReference(null)
            private set

        /** Called by every launcher activity before super.onCreate. */
        fun setup(activity: Activity) {
            hostActivity = WeakReference(activity)
            Starter.start(activity)
        }
    }

    object Starter {
        /** Starts Koin once for the whole process, with the application context. */
        @JvmStatic
        fun start(context: Context) {
            synchronized(this) {
                if (GlobalContext.getOrNull() == null) {
                    KoinInitializer().initialize(context.applicationContext ?: context)
                }
            }
        }
    }
}
