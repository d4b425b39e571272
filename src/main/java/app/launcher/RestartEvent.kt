package app.launcher

/** An event of HomeLauncherApi.restartFlow; it carries nothing but its arrival. */
class RestartEvent
