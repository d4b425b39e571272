package app.launcher

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/** The activities that answer [intent]; with [defaultOnly], only those in CATEGORY_DEFAULT. */
fun PackageManager.resolveActivities(intent: Intent, defaultOnly: Boolean = false): List<ResolveInfo> =
        queryIntentActivities(intent, if (defaultOnly) PackageManager.MATCH_DEFAULT_ONLY else 0)
