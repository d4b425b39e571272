package dralalio.launcher.weather

/** No weather to show: none fetched yet, no location, no cache, or the backend's answer failed ([cause]). */
class NoWeatherDataException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
