package app.launcher

import kotlin.coroutines.Continuation
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import common.AppsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts one arcade round on top of the HomeActivity root view. It builds the game state and view,
 * answers GameState events with flashes and pulses, and on game over removes itself, stores the
 * high score, logs the result and shows a score dialog. It joins both the GameState and AppsModel
 * listener lists and leaves both in onGameOver.
 */
class ArcadeScreen(
    private val activity: HomeActivity,
    private val context: Context,
    private val scope: CoroutineScope,
    private val dialogQueue: ItemPickerActions,
    internal val dialogFactory: BaseDialogController.Payload,
    private val haptics: IconPackManager,
    private val prefs: SharedPreferences,
    private val analytics: Analytics,
    gamePrefs: Prefs,
) : GameState.Listener, AppsModel.Listener {
    private val game = GameState()
    private val gameView = GameView(activity, game, gamePrefs)

    /**
     * Stays null until the ArcadeSoundPlayer built in init is ready, which is why onGameOver
     * reaches it only through safe calls.
     */
    private var wakeLock: ArcadeSoundPlayer? = null

    init {
        scope.launch {
            // Only the constructor runs on Dispatchers.IO; the rest of the block waits for it and
            // then resumes on the scope's own dispatcher.
            wakeLock = withContext(Dispatchers.IO) {
                ArcadeSoundPlayer(context)
            }

            dialogQueue.setSelection(SelectionRequest(ArcadeSelectionHandler(this@ArcadeScreen)), null)

            // The two-second pause comes before the first flash, before the view is attached and
            // before any listener is added, so no game or apps event reaches this screen during
            // the wait.
            delay(2000L)
            scope.launch(Dispatchers.Default) { animation(0.5f, 1.0f) }

            // Register listeners
            game.listeners += this@ArcadeScreen

            // The view is attached before its width and height are read below, and setup gets
            // density first, then width and height.
            activity.rootView.addView(gameView)
            activity.appsModel.listeners += this@ArcadeScreen

            // Needed by GameState (e.g. game width etc.)
            val w = gameView.width
            val h = gameView.height
            val d = gameView.resources.displayMetrics.density
            gameView.state.setup(d, w, h)

            // Setup our callback
            gameView.choreographer.postFrameCallback(FrameCallback(gameView))
        }
    }

    /**
     * shift scales the drift by twice the view's aspect ratio: 10 pixels on a 1080 by 1920 view
     * gives 10 * 2 * 1080 / 1920 = 11.25.
     */
    override fun onDrift(pixels: Float) {
        val shift = pixels * 2 * gameView.width / gameView.height
        val state = gameView.state
        // Both paddles move by the same amount in opposite directions, kept inside the arena
        if (!state.isGameOver) {
            val top = state.topPaddle
            // Each left edge is clamped to 0..arenaWidth - paddleWidth on its own, so the two
            // paddles can move different amounts; a top paddle already at 0 stays put while the
            // bottom one still moves.
            val topLeft = (top.left - shift).coerceIn(0f, state.arenaWidth - state.paddleWidth)
            val bottom = state.bottomPaddle
            val bottomLeft = (bottom.left + shift).coerceIn(0f, state.arenaWidth - state.paddleWidth)
            // right shifts by the same delta as left, which keeps the paddle width; it has to be
            // computed before left is overwritten.
            top.right = topLeft - top.left + top.right
            top.left = topLeft
            bottom.right = bottomLeft - bottom.left + bottom.right
            bottom.left = bottomLeft
        }
    }

    override fun onScoreIncrease() {
        haptics.pulse()
        // sizeLeft grows by 1/20 per point: a score of 10 gives 1.5 and a score of 40 gives 3.0.
        val fraction = game.distance / game.arenaWidth
        val sizeLeft = game.score / 20f + 1f
        scope.launch(Dispatchers.Default) { animation(fraction, sizeLeft) }
    }

    override fun onGameOver() {
        scope.launch(Dispatchers.Default) { animation(0.5f, 1.0f) }

        // Release the player's lock after a delay
        scope.launch {
            // The release waits two seconds in its own coroutine, so the rest of onGameOver does
            // not wait for it.
            delay(2000L)
            wakeLock?.soundPool?.release()
        }

        // Remove listeners and views
        activity.rootView.removeView(gameView)
        game.listeners -= this
        activity.appsModel.listeners -= this

        // Compare the score against the stored high score
        val newHighScore = prefs.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0)
        val newScore = game.score
        val betterResult = newScore > newHighScore

        // Log data
        val data = Bundle()
        data.putInt("score", newScore)
        // The score is logged on every game over, whether or not it is a record.
        analytics.logEvent(data, "arcade_game_played")

        if (betterResult) {
            prefs.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", newScore).apply()
        }

        // Scores from 0 to 9 add the not-unlocked text; 10 or more leaves it null, so the message
        // is secondaryText alone.
        val widgetStackRandomUnlocked = if (newScore <= 9) {
            context.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text)
        } else {
            null
        }

        val secondaryText = if (betterResult) {
            context.getString(R.string.arcade_game_dialog_new_high_score_text, newScore)
        } else {
            // Without a record, the emoji is ranked on the stored best, not on this round's score.
            StringFormatter.format(
                    context = context,
                    firstFormatArg = rankEmoji(newHighScore),
                    secondFormatArg = context.getString(R.string.arcade_game_dialog_no_new_high_score_text, newHighScore)
            )
        }
        val dialogText = if (widgetStackRandomUnlocked != null) {
            StringFormatter.format(
                    context = context,
                    separator = R.string.concatenation_double_newline,
                    firstFormatArg = secondaryText,
                    secondFormatArg = widgetStackRandomUnlocked
            )
        } else {
            secondaryText
        }

        scope.launch {
            val background = if (betterResult) {
                // Four colors from resolver indexes 0 to 3 tint four confetti layers, one color
                // per named layer.
                val resolver = ResourceResolver(count = 4)
                val confetti = LottieAnimationView(activity)
                tint(confetti, resolver.resolve(activity, 0).backgroundColor, "SmallConfetti", "BlueConfetti", "**")
                tint(confetti, resolver.resolve(activity, 1).backgroundColor, "SmallConfetti", "RedConfetti", "**")
                tint(confetti, resolver.resolve(activity, 2).backgroundColor, "SmallConfetti", "GreenConfetti", "**")
                tint(confetti, resolver.resolve(activity, 3).backgroundColor, "SmallConfetti", "YellowConfetti", "**")
                confetti.setAnimation(R.raw.animation_confetti)
                confetti.repeatCount = Animation.INFINITE
                confetti.scaleType = ImageView.ScaleType.CENTER_CROP
                confetti.playAnimation()
                // Zero width and height with all four edges constrained to the parent (id 0) make
                // the confetti fill a ConstraintLayout parent.
                val lp = ConstraintLayout.LayoutParams(0, 0)
                lp.topToTop = 0
                lp.bottomToBottom = 0
                lp.startToStart = 0
                lp.endToEnd = 0
                // It starts fully transparent so the fade-in starts from zero; awaiting the fade
                // means the dialog appears only once the confetti is fully shown.
                confetti.alpha = 0.0f
                activity.rootView.addView(confetti, lp)
                ViewAnimations.fadeIn(confetti, 2000L).await()
                confetti
            } else null

            // Show the score dialog
            dialogQueue.getItemState(null) { dialog ->
                val view = dialog as DialogActions
                val ctx = view.context
                if (betterResult) {
                    val title = StringFormatter.format(
                            context = ctx,
                            firstFormatArg = rankEmoji(newScore),
                            text = R.string.arcade_game_dialog_new_high_score_title
                    )
                    view.setTitle(title)
                    DialogActions.Defaults.addEditTextDefault(view,
                            view.getText(R.string.arcade_game_dialog_new_high_score_button), null, false, false, false, null, 62
                    )
                } else {
                    val title = StringFormatter.format(
                            context = ctx,
                            firstFormatArg = rankEmoji(newScore),
                            secondFormatArg = ctx.getString(R.string.arcade_game_dialog_no_new_high_score_title, newScore)
                    )
                    view.setTitle(title)
                    DialogActions.Defaults.addEditTextDefault(view,
                            view.getText(R.string.button_okay), null, false, false, false, null, 62
                    )
                }
                // The message is set in both branches, after the title and button.
                DialogActions.Defaults.setMessageDefault(view, dialogText, false, false, 6)
            }

            if (background != null) {
                ViewAnimations.fadeOut(background, 2000L).await()
                activity.rootView.removeView(background)
            }
        }
    }

    override fun onBonus() {
        haptics.pulse()
        val fraction = game.distance / game.arenaWidth
        scope.launch(Dispatchers.Default) { animation(fraction, 1.0f) }
    }

    /** Lights the game view's glow at [position] (a fraction of its width), [size] times as large. */
    private suspend fun animation(position: Float, size: Float) = withContext(Dispatchers.Main) {
        gameView.flash(position, size)
    }

    companion object {
        /**
         * Thresholds are checked from high to low, so a score takes the first bound it reaches: 25
         * gets the third branch, 9 gets the sprout, and 0 or less falls to the last.
         */
        fun rankEmoji(score: Int): String {
            return when {
                score >= 40L -> "\uD83D\uDC8E" // gem stone
                score >= 30L -> "\uD83E\uDD47" // first place
                score >= 25L -> "\uD83E\uDD48" // second place
                score >= 20L -> "\uD83E\uDD49" // third place
                score >= 10L -> "\uD83D\uDCAA" // flex
                score >= 1L -> "\uD83C\uDF31" // sprout
                else -> "\uD83D\uDDFF" // moai
            }
        }
    }
}
