package app.launcher

/**
 * Build facts sent along with a usage report: build date (UTC), version name and code, the build's
 * commit and the digest of the installed APK.
 */
class UploadConfig(
    val dateUtc: String,
    val versionName: String,
    val versionCode: Int,
    val buildCommit: String,
    val apkDigest: String
)
