package app.launcher

/** Makes fresh copies of home rows, so a changed row gets a new id and is redrawn. */
object HsiFactory {
    @JvmStatic
    fun copy(hsi: ModelBase): ModelBase {
        val copy: ModelBase = when (hsi) {
            is AppHsi -> AppHsi(hsi.item, hsi.type(), hsi.position())
            else -> return hsi
        }
        copy.flags = hsi.flags
        return copy
    }
}
