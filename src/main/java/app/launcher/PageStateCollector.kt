/*
 * Updates the cached entry for packageName with the enabled bit and the current time.
 */
package app.launcher

internal suspend inline fun PageState.updateCachedFlags() {
    cache.edit(8) {
        val info = get(packageName) as AppPackageInfo
        val flags = info.toBuilder()
        val now = clock.now()

        val value = !disabled
        // Bit 4096 is set when not disabled and cleared otherwise.
        flags.flags = if (value) flags.flags or 4096 else flags.flags and 4096.inv()
        flags.timestamp = now.time
        put(flags)
    }
}
