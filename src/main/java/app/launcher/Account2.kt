package app.launcher

import dralalio.launcher.backend.model.common.account.AccountState
import java.util.UUID

/**
 * A signed-in account: its id, its e-mail and the access flags the backend granted it. A null
 * [flags] counts as access not enabled.
 */
class Account2 @JvmOverloads constructor(
    @JvmField val uuid: UUID?,
    @JvmField val flags: Flags?,
    @JvmField val email: String? = null,
) {
    /** The account's id as support reads it. */
    @JvmField
    val identifier = uuid

    /** Access flags of an account; [enabled] opens the internal commands and the launcher access. */
    class Flags(enabled: Boolean) : FlagList(enabled)

    companion object {
        /** The queue that TaskRunner runs its tasks on. */
        @JvmField
        val taskQueue = TaskQueue()

        /** The account of the backend's [state]. */
        fun of(state: AccountState) = Account2(UUID.fromString(state.uuid), Flags(state.enabled), state.email)
    }
}

/** The sign-in and e-mail dialogs name the same account Account. */
typealias Account = Account2

/**
 * The access flags that account listeners are told of (a class, not an alias of [Account2.Flags],
 * so that Java files such as ClockRegistry can name it); [enabled] opens the launcher access.
 */
open class FlagList(@JvmField val enabled: Boolean)
