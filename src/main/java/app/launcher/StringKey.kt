package app.launcher

/** A key given as its text; MergedStringIterator makes one of each number and string it merges. */
class StringKey(val value: String)
