@file:JvmName("CollectionsKt")

package app.launcher

/** The list's first element, for the Java files that name Kotlin's collection helpers here. */
fun <T> first(list: List<T>): T = list.first()

/** The list's items in the comparator's order. */
fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
