package app.launcher

/** A change of the agenda: the calendar events, the next alarm or the weather the glance shows. */
class AgendaEvent(val kind: Int)
