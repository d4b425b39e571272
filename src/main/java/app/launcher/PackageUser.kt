package app.launcher

import dralalio.launcher.notification.NotificationQueue
import dralalio.launcher.notification.NotificationSettingsView
import org.koin.java.KoinJavaComponent

/**
 * Identifies an installed package for one user profile: the package name and the profile's user
 * serial number (UserManager.getSerialNumberForUser), so it can be stored and compared.
 */
data class PackageUser(val packageName: String, val user: Long)

/** The [PackageUserKey] of this package: the same package in the profile with this serial number. */
fun PackageUser.toPackageUserKey(): PackageUserKey =
    PackageUserKey(packageName, KoinJavaComponent.get<AppSettings>(AppSettings::class.java).getHandleForSerial(user))

/** The notification queue of [key]'s package. */
fun NotificationSettingsView.getQueue(key: PackageUser): NotificationQueue? = getQueue(key.toPackageUserKey())

/** Removes the notification records of [key]'s package. */
fun NotificationSettingsView.removeRecord(key: PackageUser) = removeRecord(key.toPackageUserKey())
