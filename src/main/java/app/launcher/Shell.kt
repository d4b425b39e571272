package app.launcher

import java.io.IOException

/**
 * A root shell ("su"). Each [run] starts the shell, feeds it the commands and waits for it to end;
 * the exit code is that of the shell, or -1 when su could not be started (no root).
 */
class Shell(private val binary: String = "su") {
    fun run(commands: List<ShellCommand>): Int {
        return try {
            val process = ProcessBuilder(binary).redirectErrorStream(true).start()
            process.outputStream.bufferedWriter().use { writer ->
                for (command in commands) {
                    writer.write(command.line)
                    writer.newLine()
                }
                writer.write("exit")
                writer.newLine()
            }
            process.inputStream.use { it.readBytes() }
            process.waitFor()
        } catch (e: IOException) {
            -1
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            -1
        }
    }
}
