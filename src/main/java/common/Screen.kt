package common

/** The screens an activity of the launcher can be. */
enum class Screen {
    HOME,
}
