package dralalio.launcher.theming.wallpapers

import android.content.SharedPreferences
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.java.KoinJavaComponent

/** Setting that gives the wallpaper host's scheme, host and port (such as http://127.0.0.1:8080); unset, the code's own address applies. */
const val KEY_WALLPAPERS_URL = "dralalio.launcher.key.WALLPAPERS_URL"

/** The wallpaper host's addresses ([url]: the manifest, thumbnails, images) on the host that [KEY_WALLPAPERS_URL] names. */
object WallpaperHostAddress {
    @JvmStatic
    fun resolve(url: HttpUrl): HttpUrl {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val host = prefs.getString(KEY_WALLPAPERS_URL, null)?.toHttpUrl() ?: return url
        return url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
    }

    @JvmStatic
    fun resolve(url: String): String = resolve(url.toHttpUrl()).toString()
}
