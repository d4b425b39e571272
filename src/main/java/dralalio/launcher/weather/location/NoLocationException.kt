package dralalio.launcher.weather.location

/** The device location could not be found; [code] 1 is a settings or permission fault, 2 no answer in time. */
open class NoLocationException(val code: Int, message: String?, cause: Throwable?) : Exception(message, cause)

/** A no-location outcome that the user may expect (no fix yet, settings left unresolved). */
class ExpectedNoLocationException(code: Int, message: String?, cause: Throwable?) : NoLocationException(code, message, cause)
