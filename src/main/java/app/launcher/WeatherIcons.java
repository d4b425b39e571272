/*
 * Maps weather condition codes to a category from 1 to 5 and to a drawable, and formats
 * percentages and degrees. Codes are matched against the inclusive ranges and code lists in the
 * static fields. Several groups overlap, sleet inside snow and the windy codes inside atmosphere,
 * so both mappers test in a fixed order and the first match wins. Clear, few-cloud and
 * broken-cloud icons also depend on the day or night letter that IconTypes.getDayOrNight derives
 * from the condition's icon string. Codes that fit no group throw SwitchCaseException.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.util.SwitchCaseException;

public final class WeatherIcons {
  
  public static final WeatherCodeRange THUNDERSTORM_RANGE = new WeatherCodeRange(200, 299);
  
  public static final WeatherCodeRange DRIZZLE_RANGE = new WeatherCodeRange(300, 399);
  
  public static final WeatherCodeRange RAIN_RANGE = new WeatherCodeRange(500, 599);
  
  public static final WeatherCodeRange SNOW_RANGE = new WeatherCodeRange(600, 699);
  
  public static final WeatherCodeRange ATMOSPHERE_RANGE = new WeatherCodeRange(700, 799);
  
  public static final WeatherCodeRange CLOUDS_RANGE = new WeatherCodeRange(801, 809);
  
  public static final int[] LIGHT_RAIN_CODES = { 
      500, 520 };
  
  public static final int[] MODERATE_RAIN_CODES = { 
      501, 521, 531 };
  
  public static final int[] HEAVY_RAIN_CODES = { 
      502, 522 };
  
  public static final WeatherCodeRange SLEET_RANGE = new WeatherCodeRange(611, 622);
  
  public static final int[] WINDY_CODES = { 
      771, 781 };
  
  public static final int[] BROKEN_CLOUDS_CODES = { 
      802, 803 };
  
  // Rounds to tens of percent; values below 25 yield null unless the flag is set.
  public static String formatPercent(float p, boolean oneDigit) {
    // Only multiples of 10 come out: 0.87 gives round(8.7) = 9, so "90%"; 0.23 gives 2, so 20,
    // which falls under 25.
    int pp = Math.round(p * 10) * 10;
    if (pp < 25 && !oneDigit)
      return null; 
    return pp + "%";
  }
  
  /** getIconCategory under the calendar dialog's name. */
  public static int getCategory(WeatherCondition c) {
    return getIconCategory(c);
  }

  // Groups a condition code into a numeric category from 1 to 5.
  public static int getIconCategory(WeatherCondition c) {
    // 511 is tested before the rain range so it gets 3 rather than 2, and sleet is tested before
    // snow because 611 to 622 lies inside 600 to 699, giving 615 category 4.
    int code = c.id;
    boolean bl2 = false;
    if (THUNDERSTORM_RANGE
      .min <= code)
      bl2 = (code <= THUNDERSTORM_RANGE.max); 
    if (bl2)
      return 5; 
    boolean bl3 = false;
    if (DRIZZLE_RANGE
      .min <= code)
      bl3 = (code <= DRIZZLE_RANGE.max); 
    if (bl3)
      return 2; 
    if (code == 511)
      return 3; 
    boolean bl1 = false;
    if (RAIN_RANGE.min <= code)
      bl1 = (code <= RAIN_RANGE.max); 
    if (bl1)
      return 2; 
    boolean bl4 = false;
    if (SLEET_RANGE.min <= code)
      bl4 = (code <= SLEET_RANGE.max); 
    if (bl4)
      return 4; 
    boolean bl6 = false;
    if (SNOW_RANGE.min <= code)
      bl6 = (code <= SNOW_RANGE.max); 
    if (bl6)
      return 3; 
    boolean bl5 = false;
    if (ATMOSPHERE_RANGE
      .min <= code)
      bl5 = (code <= ATMOSPHERE_RANGE.max); 
    // Atmosphere codes, 800 and 801 to 809 all reach category 1; a code outside every group, such
    // as 400 or 900, throws.
    if (!bl5 && code != 800) {
      bl6 = false;
      if (CLOUDS_RANGE
        .min <= code)
        bl6 = (code <= CLOUDS_RANGE.max); 
      if (!bl6)
        throw new SwitchCaseException("Unhandled weather " + code + " with icon " + c.icon); 
    } 
    return 1;
  }
  
  public static int getIconResId(WeatherCondition c) {
    // Light rain covers drizzle plus 500 and 520; 511 is tested before the rain range so it maps
    // to snow.
    int code = c.id;
    boolean bl9 = false;
    boolean bl2 = false;
    boolean bl3 = false;
    if (THUNDERSTORM_RANGE.min <= code)
      bl3 = (code <= THUNDERSTORM_RANGE.max); 
    if (bl3)
      return R.drawable.ic_weather_thunderstorm; 
    if (DRIZZLE_RANGE
      .min <= code)
      bl2 = (code <= DRIZZLE_RANGE.max); 
    if (bl2 || ArrayUtils.contains(LIGHT_RAIN_CODES, code))
      return R.drawable.ic_weather_rain_light; 
    if (ArrayUtils.contains(MODERATE_RAIN_CODES, code))
      return R.drawable.ic_weather_rain_moderate; 
    if (ArrayUtils.contains(HEAVY_RAIN_CODES, code))
      return R.drawable.ic_weather_rain_heavy; 
    if (code == 511)
      return R.drawable.ic_weather_snow; 
    boolean bl4 = false;
    if (RAIN_RANGE.min <= code)
      bl4 = (code <= RAIN_RANGE.max); 
    // A rain-range code not caught above, such as 504, skips this branch and returns moderate rain
    // at the end.
    if (!bl4) {
      bl4 = false;
      if (SLEET_RANGE
        .min <= code)
        bl4 = (code <= SLEET_RANGE.max); 
      if (bl4)
        return R.drawable.ic_weather_sleet; 
      bl4 = false;
      if (SNOW_RANGE.min <= code)
        bl4 = (code <= SNOW_RANGE.max); 
      if (!bl4) {
        // 771 and 781 lie inside the atmosphere range, so they are tested first to get the windy
        // icon instead of fog.
        if (ArrayUtils.contains(WINDY_CODES, code))
          return R.drawable.ic_weather_windy; 
        bl4 = false;
        if (ATMOSPHERE_RANGE
          .min <= code)
          bl4 = (code <= ATMOSPHERE_RANGE.max); 
        if (bl4)
          return R.drawable.ic_weather_fog; 
        String str = c.icon;
        if (code == 800) {
          // getDayOrNight must return 'd' or 'n'; any other character throws with the icon string
          // in the message.
          switch (IconTypes.getDayOrNight(str)) {
            case 'd':
              return R.drawable.ic_weather_clear;
            case 'n':
              return R.drawable.ic_weather_clear_night;
            default:
              throw new SwitchCaseException("Invalid icon type " + str);
          } 
        } 
        if (code == 801) {
          switch (IconTypes.getDayOrNight(str)) {
            case 'd':
              return R.drawable.ic_weather_few_clouds;
            case 'n':
              return R.drawable.ic_weather_few_clouds_night;
            default:
              throw new SwitchCaseException("Invalid icon type " + str);
          } 
        } 
        if (ArrayUtils.contains(BROKEN_CLOUDS_CODES, code))
          switch (IconTypes.getDayOrNight(str)) {
            case 'd':
              return R.drawable.ic_weather_broken_clouds;
            case 'n':
              return R.drawable.ic_weather_broken_clouds_night;
            default:
              throw new SwitchCaseException("Invalid icon type " + str);
          }  
        // bl9 is false here, so only codes inside 801 to 809 but not 801, 802 or 803, such as 804,
        // reach the cloudy icon.
        bl4 = bl9;
        if (CLOUDS_RANGE.min <= code)
          bl4 = (code <= CLOUDS_RANGE.max); 
        if (bl4)
          return R.drawable.ic_weather_cloudy; 
        throw new SwitchCaseException("Unhandled weather " + code + " with icon " + str);
      } 
      return R.drawable.ic_weather_snow;
    } 
    return R.drawable.ic_weather_rain_moderate;
  }
  
  public static String formatDegrees(float t) {
    // Math.round on a float rounds half up to an int, so 21.5 gives "22°" and -0.5 gives "0°".
    return Math.round(t) + "°";
  }
}
