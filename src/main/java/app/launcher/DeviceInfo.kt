package app.launcher

import android.os.Build

/** Facts about a device: its model and OS version; [current] is the one the launcher runs on, read from [Build]. */
class DeviceInfo(val deviceModel: String, val osVersion: String) {
    companion object {
        @JvmField
        val current = DeviceInfo(Build.MODEL, Build.VERSION.RELEASE)

        /** True when the Build fields name an emulator (Android SDK emulator, Genymotion, goldfish/ranchu). */
        @JvmStatic
        fun isEmulator(): Boolean =
            Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.HARDWARE == "goldfish" ||
                Build.HARDWARE == "ranchu" ||
                Build.PRODUCT.contains("sdk") ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator")
    }
}
