package dralalio.launcher.theming.wallpapers

import android.widget.TextView

/** A wallpaper tile's button: its name label, which takes the thumbnail's colours (WallpaperTintAction). */
val WallpaperAdapter.WallpaperViewHolder.button: TextView get() = nameView
