package common

/**
 * Handler of the intents that launch the home activity, taken from the DI container in onCreate
 * and kept by HomeActivity; no member of it is called from the home screen.
 */
class LaunchIntentHandler
