package app.launcher

/** List helpers under the names their callers use (Kotlin's collection functions); WeatherData calls most. */
object ListUtils {
    /** A read-only list of the array's elements, in order. */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
    @JvmStatic fun <T> first(list: List<T>): T = list.first()
    @JvmStatic fun <T> last(list: List<T>): T = list.last()
    @JvmStatic fun <T> take(list: List<T>, n: Int): List<T> = list.take(n)
    @JvmStatic fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** Kotlin's joinToString with its default mask: bits 1, 2 and 4 take the default separator, prefix and postfix. */
    @JvmStatic
    fun <T> joinToString(items: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int): String =
        items.joinToString(
            if (mask and 1 != 0 || separator == null) ", " else separator,
            if (mask and 2 != 0 || prefix == null) "" else prefix,
            if (mask and 4 != 0 || postfix == null) "" else postfix,
            transform = transform,
        )
}
