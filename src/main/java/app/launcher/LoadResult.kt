package app.launcher

/**
 * What one load of a page produced: its rows, and the keys of the sections they fall into (where
 * each section starts in [items]), which the page keeps for its scrollbar.
 */
class LoadResult(val items: List<ModelBase>, val token: List<SectionList.SectionKey>)
