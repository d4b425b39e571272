package app.launcher

/** The base of SharedInstance, the single instance made when its class loads; no caller uses a member of it. */
abstract class BaseSingleton
