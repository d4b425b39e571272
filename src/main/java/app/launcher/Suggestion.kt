/*
 * Pairs a suggestion text with the search URL built for it.
 */
package app.launcher

data class Suggestion(val query: String, val url: String)
