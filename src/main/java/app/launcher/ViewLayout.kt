package app.launcher

/** The settings screens' layout as ScreenConfig holds it; no caller uses a member of it. */
class ViewLayout
