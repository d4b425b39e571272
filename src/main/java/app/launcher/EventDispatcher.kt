package app.launcher

/**
 * An event dispatcher the calendar loader and the extraction controller are built with (through
 * Koin). No caller reads a member of it yet.
 */
interface EventDispatcher
