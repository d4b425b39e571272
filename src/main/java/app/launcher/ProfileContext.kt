package app.launcher

/**
 * The app categories (Koin binds it; AppCategoryOptions holds it as its categories and refreshes
 * them once a category choice is made).
 */
interface ProfileContext {
    /** Reloads the categories after a change. */
    fun refresh()
}
