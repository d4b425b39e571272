package app.launcher

/*
 * The two halves of a ModulePair, which no file holds; no caller uses a member of them, so they have none.
 */

/** A module's description. */
class ModuleInfo

/** How a module is loaded. */
class LoadFlags
