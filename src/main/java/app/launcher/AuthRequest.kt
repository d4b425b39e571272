package app.launcher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-in request: the e-mail whose verification this install (its client id) asked for. */
@Serializable
class AuthRequest(val email: String, @SerialName("client") val clientId: String)
