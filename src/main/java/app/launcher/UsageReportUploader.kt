package app.launcher

/**
 * The build facts a usage report is uploaded with (see [UploadConfig]). The upload itself is done by
 * UsageReportUploadWorker.
 */
class UsageReportUploader(
    val dateUtc: String,
    val versionName: String,
    val versionCode: Int,
    val buildCommit: String,
    val apkDigest: String
)
