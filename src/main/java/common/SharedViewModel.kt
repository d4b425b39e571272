package common

import android.app.WallpaperColors
import androidx.lifecycle.MutableLiveData

/** State the home activity shares with the rest of the launcher. */
class SharedViewModel {
    /** Colours of the current wallpaper, set each time the wallpaper changes (null when unknown). */
    val wallpaper = MutableLiveData<WallpaperColors?>()

    /** True while the home screen is asked to show in immersive mode, without system bars. */
    val state = MutableLiveData<Boolean>()
}
