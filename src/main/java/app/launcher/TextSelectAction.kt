/*
 * Maps each ListItem to its text as a CharSequence.
 */
package app.launcher

internal object TextSelectAction : Transformer<ListItem, CharSequence> {
    override fun invoke(it: ListItem) = it.text
}
