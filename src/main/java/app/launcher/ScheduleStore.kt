package app.launcher

/** The root screen's schedule source; [RootComponent] holds it. Nothing reads from it yet, so it holds nothing. */
class ScheduleStore
