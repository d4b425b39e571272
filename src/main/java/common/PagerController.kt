package common

import dralalio.launcher.ui.HomeActivity

/** The pager of the home activity, built in onCreate with its settings and kept by the activity. */
class PagerController(val activity: HomeActivity, val settings: PagerSettings)
