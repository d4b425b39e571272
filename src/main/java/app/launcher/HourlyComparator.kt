package app.launcher

/** Orders the calendar dialog's hourly strip by time. */
class HourlyComparator<T> : Comparator<HourlyWeatherAdapter.HourlyItem> {
    override fun compare(a: HourlyWeatherAdapter.HourlyItem, b: HourlyWeatherAdapter.HourlyItem): Int =
        a.timestamp.compareTo(b.timestamp)
}

object ListSort {
    @JvmStatic fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
