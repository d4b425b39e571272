package app.launcher

import android.graphics.RectF
import kotlin.math.abs
import kotlin.random.Random

/**
 * The arcade game of the "arcade" command: a ball bounces between two paddles, one at the top and
 * one at the bottom of the arena, which the player moves sideways (in opposite directions) by
 * dragging the home screen. Each return scores a point; a ball that passes a paddle ends the game.
 * Sizes are in pixels, set by [setup] once the arena is laid out.
 */
class GameState {
    interface Listener {
        /** A paddle returned the ball; [score] went up by one. */
        fun onScoreIncrease()

        /** A paddle returned the ball with its middle: [score] went up by one as a bonus hit. */
        fun onBonus()

        /** The ball passed a paddle. */
        fun onGameOver()
    }

    val listeners: MutableList<Listener> = ArrayList()

    var arenaWidth = 0f
        private set
    var arenaHeight = 0f
        private set
    var paddleWidth = 0f
        private set
    var paddleHeight = 0f
        private set
    var ballRadius = 0f
        private set

    val topPaddle = RectF()
    val bottomPaddle = RectF()

    var ballX = 0f
        private set
    var ballY = 0f
        private set
    private var velocityX = 0f
    private var velocityY = 0f
    private var lastFrameNanos = 0L

    var score = 0
        private set

    /** Where along the arena's width the ball last touched a paddle, in pixels. */
    var distance = 0f
        private set

    var isGameOver = false
        private set

    /** Lays out the arena for a view of [width] x [height] pixels at [density] and serves the ball. */
    fun setup(density: Float, width: Int, height: Int) {
        arenaWidth = width.toFloat()
        arenaHeight = height.toFloat()
        paddleWidth = arenaWidth / 4f
        paddleHeight = 12f * density
        ballRadius = 8f * density
        val margin = 48f * density
        val left = (arenaWidth - paddleWidth) / 2f
        topPaddle.set(left, margin, left + paddleWidth, margin + paddleHeight)
        bottomPaddle.set(left, arenaHeight - margin - paddleHeight, left + paddleWidth, arenaHeight - margin)
        ballX = arenaWidth / 2f
        ballY = arenaHeight / 2f
        distance = ballX
        val speed = 320f * density
        velocityX = if (Random.nextBoolean()) speed / 2f else -speed / 2f
        velocityY = if (Random.nextBoolean()) speed else -speed
        score = 0
        isGameOver = false
        lastFrameNanos = 0L
    }

    /** Moves the ball to the time of frame [frameTimeNanos]. */
    fun step(frameTimeNanos: Long) {
        if (isGameOver || arenaWidth == 0f) return
        if (lastFrameNanos == 0L) {
            lastFrameNanos = frameTimeNanos
            return
        }
        // Long pauses (the app in the background) move the ball by at most 50 ms.
        val seconds = ((frameTimeNanos - lastFrameNanos) / 1_000_000_000f).coerceIn(0f, 0.05f)
        lastFrameNanos = frameTimeNanos
        ballX += velocityX * seconds
        ballY += velocityY * seconds
        // Side walls
        if (ballX - ballRadius < 0f) {
            ballX = ballRadius
            velocityX = abs(velocityX)
        } else if (ballX + ballRadius > arenaWidth) {
            ballX = arenaWidth - ballRadius
            velocityX = -abs(velocityX)
        }
        if (velocityY < 0f && ballY - ballRadius <= topPaddle.bottom) {
            if (ballX in topPaddle.left..topPaddle.right) {
                ballY = topPaddle.bottom + ballRadius
                returnBall(topPaddle)
            } else if (ballY < topPaddle.top) {
                gameOver()
            }
        } else if (velocityY > 0f && ballY + ballRadius >= bottomPaddle.top) {
            if (ballX in bottomPaddle.left..bottomPaddle.right) {
                ballY = bottomPaddle.top - ballRadius
                returnBall(bottomPaddle)
            } else if (ballY > bottomPaddle.bottom) {
                gameOver()
            }
        }
    }

    private fun returnBall(paddle: RectF) {
        // Each return is 5% faster; where the ball meets the paddle sets its sideways speed.
        velocityY = -velocityY * 1.05f
        val offset = (ballX - paddle.centerX()) / (paddle.width() / 2f)
        velocityX = offset * abs(velocityY) * 0.75f
        distance = ballX
        score++
        val bonus = abs(offset) < 0.1f
        for (listener in ArrayList(listeners)) {
            if (bonus) listener.onBonus() else listener.onScoreIncrease()
        }
    }

    private fun gameOver() {
        isGameOver = true
        distance = ballX
        for (listener in ArrayList(listeners)) listener.onGameOver()
    }
}
