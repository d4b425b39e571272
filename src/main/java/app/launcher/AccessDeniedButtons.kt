package app.launcher

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** AccessDeniedActivity's Sign in: the e-mail sign-in of the account controller. */
class SignInClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.lifecycleScope.launch { accountCall { signIn() } }
    }
}

/** AccessDeniedActivity's Refresh access: reads the account's state from the backend again. */
class RefreshAccessClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.lifecycleScope.launch { accountCall { refresh() } }
    }
}

/** AccessDeniedActivity's Switch launcher: the system's choice of the home app. */
class SwitchLauncherClickListener(private val activity: AppCompatActivity, private val button: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        IntentLauncher.launch(activity, Intent(Settings.ACTION_HOME_SETTINGS), button)
    }
}

/** Runs [call] on the account controller; a failed backend call is logged, and the screen stays as it is. */
private suspend fun accountCall(call: suspend AccountController.() -> Unit) {
    try {
        KoinJavaComponent.get<AccountController>(AccountController::class.java).call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("AccountController", "account call failed", e)
    }
}
