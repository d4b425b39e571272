package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners registered for contact search setting changes (ShortcutRepository registers
 * itself at construction).
 */
class ContactSearchSettingsListener {
    /** A party told about contact search setting changes. */
    interface Listener

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun register(listener: Listener) {
        listeners.addIfAbsent(listener)
    }
}
