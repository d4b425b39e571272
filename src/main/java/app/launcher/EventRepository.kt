package app.launcher

/**
 * The calendar events store CalendarAgendaLoader is built with (through Koin). No caller reads a
 * member of it yet.
 */
interface EventRepository
