package app.launcher

/** The commands a shell task runs, in order. */
class ShellRequest {
    @JvmField
    val commands: MutableList<ShellCommand> = ArrayList()
}
