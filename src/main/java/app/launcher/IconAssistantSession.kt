package app.launcher

/* What the icon assistant's check (IconAssistantCheck) reads off the options sheet's dependencies (ProfileDeps). */

/** An app waiting for the icon assistant ([ProfileDeps.pending]): [value] is the one to focus on. */
class PendingItem(val value: ItemInfo)

/** The icon assistant's results: those for one app ([focusItem]) or for all apps ([fetch]). */
class IconAssistantSource(private val controller: IconAssistantController) {
    suspend fun focusItem(item: ItemInfo): Collection<ResourceIconSource> =
        controller.fetchAssistantResults(listOf(item)).values

    suspend fun fetch(): Collection<ResourceIconSource> = controller.fetchAssistants()
}

/** Keeps the icon assistant's latest results, and whether they were to be announced. */
class IconAssistantResults {
    var results: Collection<ResourceIconSource> = emptyList()
        private set
    var announce = false
        private set

    fun apply(results: Collection<ResourceIconSource>, announce: Boolean) {
        this.results = results
        this.announce = announce
    }
}
