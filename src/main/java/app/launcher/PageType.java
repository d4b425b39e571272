/*
 * Names the kinds of page a caller can select, with NONE meaning no page.
 */
package app.launcher;

public enum PageType
{
    NONE,
    HOME,
    ALL,
    BLACKLIST,
    SEARCH,
    CUSTOM_ICON,
    WIDGET_PREVIEW,
    SHORTCUT_PREVIEW,
    EDIT_FEED,
    CREDITS,
    CUSTOM_ICON_OVERVIEW,
    YEARLY_USAGE_STATS,
    KEYWORD_SEARCH_ENGINES,
    NLD_ICON_PACK_PREVIEW,
}
