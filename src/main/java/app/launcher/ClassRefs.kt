package app.launcher

/**
 * The class references that StatsRefresher looks up in Koin and hands to [StatsStore.refresh]; no
 * caller reads a member of it.
 */
class ClassRefs
