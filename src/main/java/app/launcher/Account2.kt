package app.launcher

import java.util.UUID

/**
 * A signed-in account: its id and the access flags the backend granted it. A null [flags] counts
 * as access not enabled.
 */
class Account2(@JvmField val uuid: UUID?, @JvmField val flags: Flags?) {
    /** Access flags of an account; [enabled] opens the internal commands and the launcher access. */
    class Flags(@JvmField val enabled: Boolean)
}
