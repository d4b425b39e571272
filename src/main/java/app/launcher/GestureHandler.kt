package app.launcher

/**
 * The page state service HomeScreen is built with (its pageState, resolved through Koin by
 * HomeScreenFactory). HomeScreen reads none of its members.
 */
interface GestureHandler
