package app.launcher

/** An optional value, present (OptionalPresent) or not; only its kinds' own members are called. */
abstract class OptionalValue {
    abstract fun isPresent(): Boolean
    abstract fun get(): Any?
}
