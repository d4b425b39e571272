package app.launcher

import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo

/**
 * Makes the App rows of installed launcher activities (SessionStore.shortcutFactory; used by
 * LauncherRepository.rebuildDatabase): the activity's package and class, its profile's serial
 * number and its label, under the row id the caller gives.
 */
class ShortcutFactory(private val appSettings: AppSettings) {
    /** Makes the labels' search keys. */
    @JvmField
    val labels = LabelFormatter()

    /**
     * The row of [info] with id [id]. [packageInfo] is the installed package the activity belongs
     * to and [isNew] tells a row for an activity not stored before; neither changes the columns
     * written here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(info: LauncherActivityInfo, packageInfo: PackageInfo, id: Int, isNew: Boolean): FolderInfo =
        FolderInfo(
            id,
            info.componentName.packageName,
            info.componentName.className,
            appSettings.getSerialForHandle(info.user),
            info.label?.toString() ?: ""
        )

    /**
     * The App row of [info] for the sync of installed apps (AppShortcutSyncTask): the stored
     * [record]'s id and columns when there is one (a new row, id 0, otherwise), with the
     * activity's current label; a label and an icon the user gave stay. [packageInfo] and [isNew] do not
     * change the columns written here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createRecord(info: LauncherActivityInfo, packageInfo: PackageInfo?, record: DownloadRecord?, isNew: Boolean): DownloadRecord {
        val row = DownloadRecord(
            record?.id ?: 0,
            info.componentName.packageName,
            info.componentName.className,
            appSettings.getSerialForHandle(info.user),
            record?.retries ?: 0,
            record?.priority ?: 0,
            record?.startOffset ?: 0L,
            record?.downloadedBytes ?: 0L,
            record?.endOffset ?: 0L,
            record?.totalBytes ?: 0L,
            record?.status ?: 0,
            record?.flags ?: 0,
            record?.sizeLimit ?: 0L,
            record?.groupId ?: 0,
            record?.parentId
        )
        row.filePath = record?.filePath
        row.data = record?.data
        row.customLabel = record?.customLabel
        row.labelKey = record?.labelKey
        row.customIcon = record?.customIcon
        update(info, row)
        return row
    }

    /** Gives [record] the activity's current label, and its search key unless the user renamed the app (flag 0x20). */
    fun update(info: LauncherActivityInfo, record: DownloadRecord) {
        record.label = info.label?.toString() ?: ""
        if (record.flags and 0x20 == 0) record.labelKey = labels.format(record.label, true)
    }
}
