package app.launcher

/** A dialog's state; ViewClickLambda hands the holder to its [transformer] on a click. */
class StateHolder(@JvmField val transformer: Function1<StateHolder, Any?>)
