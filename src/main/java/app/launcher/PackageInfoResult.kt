package app.launcher

/** The package whose label a LabelLoadContinuation loads. */
class PackageInfoResult(val packageName: String)
