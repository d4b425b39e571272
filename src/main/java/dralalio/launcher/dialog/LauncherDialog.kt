package dralalio.launcher.dialog

/** A dialog of the launcher, as the icon picker's dialog callbacks (showDialog) receive it. */
interface LauncherDialog
