package app.launcher

import dralalio.launcher.R

/**
 * Builds the spacer row at the end of the search page's list, tall enough that the last row can
 * scroll clear of the search bar and the button (as BlacklistPage's closing spacer).
 */
class FooterFactory(private val page: SearchPage) : () -> ItemList {
    override fun invoke(): ItemList {
        val res = page.context.resources
        return ItemList(res.getDimensionPixelSize(R.dimen.material36) + res.getDimensionPixelSize(R.dimen.material56))
    }
}
