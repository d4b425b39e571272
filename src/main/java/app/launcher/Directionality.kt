package app.launcher

/** A text direction, as TextDirections' kinds give it; no caller uses a member of the type itself. */
interface Directionality
