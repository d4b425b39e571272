package dralalio.launcher.util

/**
 * The connection to the backend server failed while a request was sent or its answer was read.
 */
class ServerConnectionException(message: String?, cause: Throwable?) : Exception(message, cause)
