package app.launcher

/** Tutorial cards the home page can show. */
enum class Tutorial {
    /** Explains the row of most-used apps. */
    MOST_USED_EXPLANATION
}
