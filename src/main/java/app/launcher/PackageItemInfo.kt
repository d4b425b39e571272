package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserHandle
import android.view.View

/**
 * An installed package of one user profile as a launcher item, built from its ApplicationInfo
 * when the app model has no item for it: the label is the application label, the icon the
 * profile-badged application icon, and [componentName] the package's launch activity (null when it
 * has none). It is not stored (type 6, like other generated items); starting it starts the launch
 * activity.
 */
class PackageItemInfo(
    val applicationInfo: ApplicationInfo,
    private val packageManager: PackageManager,
    val user: UserHandle?,
    payload: Payload
) : ItemInfo(
    PackageUser(applicationInfo.packageName, serialOf(payload.context, user)),
    RemovalEvent(applicationInfo.uid and 0xffffff, 6),
    applicationInfo.loadLabel(packageManager).toString(),
    applicationInfo.packageName,
    1,
    SuggestionBase.Default,
    0,
    payload
) {
    override val componentName: ComponentName? =
        packageManager.getLaunchIntentForPackage(applicationInfo.packageName)?.component

    override fun loadIcon(context: Context): Drawable? {
        val icon = applicationInfo.loadIcon(packageManager)
        return if (user != null) packageManager.getUserBadgedIcon(icon, user) else icon
    }

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        val component = componentName ?: return
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        launcherApps?.startMainActivity(component, user ?: android.os.Process.myUserHandle(), null, v)
    }

    companion object {
        /** The profile's serial number, or -1 for a null or unknown user. */
        fun serialOf(context: Context, user: UserHandle?): Long = UserProfiles(context).getSerialNumber(user)
    }
}
