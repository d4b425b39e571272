package app.launcher

/** The launcher's shortcuts (ShortcutProvider) under the name AddItemActivity and the selection screens inject. */
typealias ShortcutStore = ShortcutProvider
