package app.launcher

/** The icon pack resource loader handed to [IconPackController]; the controller reads nothing from it. */
interface ResourceLoader
