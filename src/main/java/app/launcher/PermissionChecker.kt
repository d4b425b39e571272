/*
 * Answers the launcher's runtime-permission questions. When a permission is missing it asks for
 * it, and when it is permanently denied it shows a sheet that sends the user to system settings.
 * checkPermissionGroup waits up to ten seconds for a PermissionRequest built on this instance.
 * requestPermission turns that outcome into a Boolean and, for the always-denied case, maps the
 * permission to its platform group and calls showRationale. Grant results passed in through
 * onRequestPermissionsResult are handed to every listener in the shared listener list.
 */
package app.launcher

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

class PermissionChecker(
    private val context: Context,
    internal val activityHost: LauncherActivityStore,
    private val dialogHelper: ItemPickerActions,
    private val packageManager: PackageManager,
    private val settingsNavigator: Context2,
) : AuthStore {

    /**
     * Listeners are kept in insertion order, and addListener skips duplicates, so each registered
     * listener gets exactly one callback per permission result.
     */
    private val listeners = ArrayList<AuthStore.Listener>()

    override fun getPermissionGroupLabel(permissionGroup: String): CharSequence {
        return when (permissionGroup) {
            Manifest.permission_group.CALENDAR -> context.getText(R.string.permission_details_calendar)
            Manifest.permission_group.CONTACTS -> context.getText(R.string.permission_details_contacts)
            Manifest.permission_group.LOCATION -> context.getText(R.string.permission_details_location)
            Manifest.permission_group.NOTIFICATIONS -> context.getText(R.string.permission_details_send_notifications)
            Manifest.permission_group.NEARBY_DEVICES -> context.getText(R.string.permission_details_nearby_devices)
            else -> context.getText(R.string.permission_details_unknown)
        }
    }

    override fun addListener(listener: AuthStore.Listener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeListener(listener: AuthStore.Listener) {
        listeners.remove(listener)
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The two arrays are parallel, so a size mismatch throws IllegalArgumentException instead
        // of pairing a permission with the wrong result.
        require(permissions.size == grantResults.size)
        for (i in permissions.indices) {
            val permission = permissions[i]
            val result = grantResults[i] == PackageManager.PERMISSION_GRANTED
            // Walking backwards lets a listener remove itself inside its callback without shifting
            // the indices still to visit. For example, with three listeners, removing index 2
            // while it is handled leaves indices 1 and 0 in place.
            for (j in listeners.indices.reversed()) {
                val listener = listeners[j]
                listener.onPermissionResult(activity, permission, result)
            }
        }
    }

    override fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this.context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun hasTelephony(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    override suspend fun checkPermissionGroup(permissionGroup: String): AuthStore.PermissionStatus {
        // The argument is checked as a single permission string such as READ_CALENDAR, which is
        // what requestPermission's mapping below expects callers to pass.
        if (hasPermission(permissionGroup)) {
            return AuthStore.PermissionStatus.GRANTED
        } else {
            // Without a result within ten seconds the permission counts as denied once.
            return withTimeoutOrNull(10_000L) {
                // On timeout, withTimeoutOrNull cancels this block and yields null, which the
                // elvis operator then turns into DENIED_ONCE.
                PermissionRequest(this@PermissionChecker, permissionGroup).requestPermission()
            } ?: AuthStore.PermissionStatus.DENIED_ONCE
        }
    }

    override fun hasCalendarPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_CALENDAR)
    }

    override fun hasLocationPermission(): Boolean {
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun hasUsageStatsPermission(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED or MODE_ERROR all
        // return false on either API path.
        val result = if (SdkLevels.atLeastApi29) {
            AppOpsApi29.checkUsageStatsOp(appOps, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName,
            )
        }
        return result == AppOpsManager.MODE_ALLOWED
    }

    override suspend fun requestPermission(permissionGroup: String): Boolean {
        // GRANTED returns true and DENIED_ONCE returns false without any dialog. Only
        // DENIED_ALWAYS leads to the settings rationale.
        return when (checkPermissionGroup(permissionGroup)) {
            AuthStore.PermissionStatus.GRANTED -> true
            AuthStore.PermissionStatus.DENIED_ONCE -> false
            AuthStore.PermissionStatus.DENIED_ALWAYS -> {
                // Maps the requested permission to the platform group used for the label lookup,
                // so ACCESS_COARSE_LOCATION becomes permission_group.LOCATION. Any permission
                // without a branch here throws SwitchCaseException, so each new requestable
                // permission needs one.
                val androidPermissionGroup = when (permissionGroup) {
                    Manifest.permission.READ_CALENDAR ->
                        Manifest.permission_group.CALENDAR

                    Manifest.permission.READ_CONTACTS ->
                        Manifest.permission_group.CONTACTS

                    Manifest.permission.ACCESS_COARSE_LOCATION ->
                        Manifest.permission_group.LOCATION

                    Manifest.permission.POST_NOTIFICATIONS ->
                        Manifest.permission_group.NOTIFICATIONS

                    Manifest.permission.BLUETOOTH_CONNECT ->
                        Manifest.permission_group.NEARBY_DEVICES

                    else -> throw SwitchCaseException(permissionGroup)
                }
                showRationale(androidPermissionGroup)
                // Returns false once the sheet has been requested, whatever the user later does in
                // settings.
                return false
            }
        }
    }

    private suspend fun showRationale(permissionGroup: String) {
        // The PackageManager lookups run on the IO dispatcher. An unknown group returns early with
        // the label "???" and no icon.
        val groupLabel = withContext(Dispatchers.IO) {
            val (label, icon) = try {
                val info = @Suppress("DEPRECATION")
                packageManager.getPermissionGroupInfo(permissionGroup, PackageManager.GET_META_DATA)
                info.loadLabel(packageManager) to info.loadIcon(packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                return@withContext PermissionGroupLabel(label = "???", icon = null)
            }
            PermissionGroupLabel(label = label, icon = icon)
        }
        // The item argument is null, and the sheet is built entirely by the DialogActions block
        // that follows.
        dialogHelper.observeItem(null, fun DialogActions.() {
            setTitle(getText(R.string.dialog_permission_required_title))
            val icon = groupLabel.icon
            // The group title and tutorial message are set only when an icon loaded. After a
            // failed lookup the sheet keeps just the generic title and the settings button.
            if (icon != null) {
                val label = groupLabel.label
                setTitleWithIcon(label) { _, _ -> icon }
                // Fills the three-step tutorial with the settings button text, the word for
                // permissions and the group label. The result is then nested inside
                // allow_permission_tutorial_text below.
                val text = format(
                    context = context,
                    formatText = R.string.three_steps_tutorial,
                    context.getText(R.string.button_change_settings),
                    context.getText(R.string.permissions),
                    label,
                )
                setMessageDefault(
                    SpannableStringBuilder().apply {
                        // getPermissionGroupLabel receives the platform group id here, which
                        // matches its when branches, followed by a line break and the tutorial.
                        append(getPermissionGroupLabel(permissionGroup))
                        appendLineBreak()
                        append(
                            format(
                                context = context,
                                formatText = R.string.allow_permission_tutorial_text,
                                text,
                            )
                        )
                    }
                )
            }
            // This button is added whether or not the icon loaded, so the sheet always offers a
            // route to settings.
            addEditTextDefault(
                text = getText(R.string.button_change_settings),
                onPressed = SettingsClickListener(),
            )
        })
    }

    /**
     * Holds the loaded label and icon together. The icon is null when the group lookup failed.
     */
    private class PermissionGroupLabel(val icon: Drawable?, val label: CharSequence)

    /**
     * Has the shape of a suspending click handler, with a Continuation as its last parameter. It
     * never suspends and returns Unit directly.
     */
    private inner class SettingsClickListener : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
        override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
            val activity = activityHost.getActivity()
            // With no activity currently available, pressing the button does nothing.
            if (activity != null) {
                with(settingsNavigator) {
                    activity.goToSettings()
                }
            }
            return Unit
        }
    }

    companion object
}
