package app.launcher

/** What EntryVerifier hands each list item to, by its kind. */
interface EntryVisitor {
    suspend fun visitLeaf(item: ListItem)

    suspend fun visitLink(item: ListItem)

    suspend fun visitHidden(item: ListItem)
}
