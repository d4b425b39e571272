package app.launcher

/** The order of two ints (negative, zero or positive), as the purchase screen's rows sort. */
fun compareInts(first: Int, second: Int): Int = first.compareTo(second)

/**
 * The icon index of a purchase bullet point's status: 1 (has it now) gives 0, 2 gives 1, 3 (coming)
 * gives 2; any other status gives an index the row has no icon for.
 */
fun statusIndex(status: Int): Int = status - 1

/** The index of a tile's kind among the tile sheet's four layouts: kind 1 gives 0 ... kind 4 gives 3. */
fun indexOf(kind: Int): Int = kind - 1
