package app.launcher

import kotlinx.coroutines.flow.StateFlow

/**
 * Where the home list reads which layout it shows: true while the home page is shown as the icon
 * pack grid, false for the tile list. The flow holds the current mode and emits each change.
 */
interface HomeStateSource {
    val currentScreen: StateFlow<Boolean>
}
