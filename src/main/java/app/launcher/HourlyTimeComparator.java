/*
 * Compares hourly weather points by timeMillis through ComparableUtils.compareLongs; both
 * arguments are cast, so other element types throw ClassCastException.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;

import java.util.Comparator;

public final class HourlyTimeComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparableUtils.compareLongs(((HourlyWeatherDataPoint)a).timeMillis, ((HourlyWeatherDataPoint)b).timeMillis);
   }
}
