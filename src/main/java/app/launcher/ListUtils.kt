package app.launcher

/** A read-only list of the array's elements, in order. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()
}
