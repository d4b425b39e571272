package dralalio.launcher.util

/** The server could not be reached (no connection, refused, timed out); [cause] is the network error. */
class ServerUnreachableException(cause: Throwable?) : Exception(cause)
