package app.launcher

import android.content.Context

/** The about page, in whose [context] PrivacyLinkAction opens the privacy page; no caller uses more of it. */
class AboutPage(@JvmField val context: Context)
