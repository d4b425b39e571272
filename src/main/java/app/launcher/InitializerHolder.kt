package app.launcher

import dralalio.launcher.core.LauncherCore

/** Holds a resource [handle] its owner lets go of when the launcher asks it to release. */
class InitializerHolder(val handle: LauncherCore.Releasable?)
