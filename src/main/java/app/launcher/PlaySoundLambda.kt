/*
 * Plays the holder's sound once, full volume on both channels, normal rate.
 */
package app.launcher

fun playSound(sound: SoundHolder) {
    sound.soundPool.play(sound.soundId, 1f, 1f, 0, 0, 1f)
}
