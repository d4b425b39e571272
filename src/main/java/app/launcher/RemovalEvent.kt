package app.launcher

/**
 * Id of a launcher item: a sub id of up to 24 bits and a type of up to 8 bits, which pack into
 * one int as type in the top 8 bits and sub id in the low 24 bits.
 */
data class RemovalEvent(@JvmField val subId: Int, @JvmField val type: Int) {
    /** The sub id (LauncherRepository's name for [subId]). */
    val id: Int
        get() = subId

    /** The packed id. */
    fun combinedId(): Int = (type shl 24) or subId

    fun hashValue(): Int = combinedId()
}
