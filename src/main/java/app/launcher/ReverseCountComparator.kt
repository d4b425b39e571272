/*
 * Orders app entries by spanY, highest first, by swapping the arguments.
 */
package app.launcher

class ReverseCountComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        ComparableUtils.compare((o2 as AppPackageInfo).spanY, (o1 as AppPackageInfo).spanY)
}
