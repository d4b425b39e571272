package app.launcher

/** A set of strings as its [items]; StringIterator reads them. */
class StringSetWrapper(@JvmField val items: Collection<*>)
