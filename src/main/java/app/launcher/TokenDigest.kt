package app.launcher

/** A digest of an API token; its text form (lowercase hex) is what the backend is sent. */
class TokenDigest(private val bytes: ByteArray) {
    override fun toString(): String = bytes.joinToString("") { "%02x".format(it) }
}
