package app.launcher

import android.content.Context

/** The application's helper types; MinSdkVersionProvider gives the SDK information. */
interface ApplicationHelper {
    interface SdkInfoProvider {
        fun getMinSdkVersion(context: Context): String
    }
}
