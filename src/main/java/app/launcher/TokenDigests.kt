package app.launcher

import java.security.MessageDigest

/** Makes [TokenDigest]s: the SHA-256 of the given bytes. */
object TokenDigests {
    fun digest(bytes: ByteArray): TokenDigest = TokenDigest(MessageDigest.getInstance("SHA-256").digest(bytes))
}
