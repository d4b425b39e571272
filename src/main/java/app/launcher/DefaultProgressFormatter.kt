package app.launcher

/** A slider's value as its text: the number itself. */
object DefaultProgressFormatter : (Int) -> String {
    @JvmField
    val INSTANCE: (Int) -> String = this

    override fun invoke(value: Int): String = value.toString()
}
