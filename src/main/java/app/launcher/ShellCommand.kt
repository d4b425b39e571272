package app.launcher

/** One command line run by a root shell; its parts are joined with spaces. */
class ShellCommand(@JvmField val args: Array<String>) {
    val line: String get() = args.joinToString(" ")
}
