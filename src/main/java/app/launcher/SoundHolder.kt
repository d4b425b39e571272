package app.launcher

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import dralalio.launcher.R

/**
 * The easter egg's sound, loaded once ([soundId] in [soundPool]); FabIconController keeps it between
 * EasterEggChecker's checks and releases it ([handle]) with the launcher's resources.
 */
class SoundHolder(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()
    val soundId: Int = soundPool.load(context, R.raw.arcade_game_insert_coin, 1)
    val handle: SoundPool get() = soundPool
}
