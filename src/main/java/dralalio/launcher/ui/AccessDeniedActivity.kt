/*
 * Shows a full-screen screen for an account without access, driven by the injected LoginSettings.
 * onCreate inflates the layout, registers for account changes, wires the switch-launcher button
 * and renders the current account; each later account change re-renders through showAccountState.
 * The screen finishes itself once the account's flags report enabled.
 */
package dralalio.launcher.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.Account2
import app.launcher.AccountController
import app.launcher.DebugActions
import app.launcher.DialogPriority
import app.launcher.FlagList
import app.launcher.LoginSettings
import app.launcher.RefreshAccessClickListener
import app.launcher.SignInClickListener
import app.launcher.SwitchLauncherClickListener
import dralalio.launcher.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class AccessDeniedActivity : FullscreenActivity(), LoginSettings.Listener {

    private val viewModel: LoginSettings by inject()
    private val refreshHelper = DebugActions(this)
    override fun getDrawerState() = DialogPriority.ACCESS_DENIED

    // UI
    @get:JvmName("rootViewGroup")
    lateinit var rootView: ViewGroup
    override fun getRootView(): ViewGroup = rootView
    private lateinit var contentTextView: TextView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.access_denied_activity)
        // The !! calls throw at startup if the layout lacks any of these ids.
        rootView = findViewById<ViewGroup>(R.id.root_view)!!

        contentTextView = rootView.findViewById<TextView>(R.id.content_text_view)!!
        positiveButton = rootView.findViewById<TextView>(R.id.button_positive)!!
        negativeButton = rootView.findViewById<TextView>(R.id.button_negative)!!
        // Registration comes after the views are assigned, because a callback runs
        // showAccountState, which reads the lateinit fields.
        viewModel.listeners().register(this)

        negativeButton.let { button ->
            button.text = getText(R.string.pref_switch_launcher)
            button.setOnClickListener(SwitchLauncherClickListener(this, button))
        }

        // Fill in initial UI state
        showAccountState(viewModel.currentAccount())
    }

    override fun onAccountChanged(account: Account2?, refreshed: Boolean) {
        showAccountState(account)
    }

    override fun onFlagsChanged(flags: FlagList?) {}

    private fun showAccountState(account: Account2?) {
        // A null account, null flags or a false value all count as not enabled.
        val isEnabled = account?.flags?.enabled == true
        // finish() does not return early, so the views below are still updated.
        if (isEnabled) finish() // access is enabled, this screen is no longer needed

        contentTextView.text = account?.uuid?.toString() ?: ""

        // With no account the button offers sign-in; with any account it offers an access refresh
        // instead.
        positiveButton.let { button ->
            if (account == null) {
                button.text = getText(R.string.access_denied_sign_in)
                button.setOnClickListener(SignInClickListener(this))
            } else {
                button.text = getText(R.string.access_denied_refresh_access)
                button.setOnClickListener(RefreshAccessClickListener(this))
            }
        }
    }

    private suspend fun refreshAccount() { get<AccountController>().refresh() }
    private suspend fun observeLicenseStatus() { refreshHelper.showLicenseStatus() }

    companion object
}
