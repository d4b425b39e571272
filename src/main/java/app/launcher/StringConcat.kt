package app.launcher

/** String building for the first commit's Java files (OptionalPresent's and NumberParsing's messages). */
object StringConcat {
    /** The [parts]' texts joined with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
