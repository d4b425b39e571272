package app.launcher

/** What an AnimationStartListener marks when its animation starts: the host's [animator] state. */
class AnimationHost(@JvmField val animator: AnimatorState)

/** Whether the host is animating. */
class AnimatorState {
    var isAnimating = false
}
