package app.launcher

/** What a shell task gives its callback: the exit code of the shell (0 = every command ran). */
class ShellResult(@JvmField val exitCode: Int) : BackgroundExecutor.Result()
