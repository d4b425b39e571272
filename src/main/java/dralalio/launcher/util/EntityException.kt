package dralalio.launcher.util

/** A stored entity is missing or invalid (for example a widget without a provider, or an unknown serial number). */
class EntityException(message: String?) : RuntimeException(message)
