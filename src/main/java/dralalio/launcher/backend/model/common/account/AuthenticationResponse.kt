package dralalio.launcher.backend.model.common.account

import kotlinx.serialization.Serializable

/** The backend's state of an account: its id, its e-mail and whether the launcher's access is enabled for it. */
@Serializable
class AccountState(val uuid: String, val email: String? = null, val enabled: Boolean = false)

/** The backend's answer to a sign-in (AuthRequest): the signed-in account. */
@Serializable
class AuthenticationResponse(val account: AccountState)
