package dralalio.launcher.util

/**
 * A function of one argument, as the Kotlin dialog contents that name [app.launcher.Transformer] without type
 * arguments take it: from the dialog they fill to their result. The dialog manager takes a Function1.
 */
typealias Transformer = Function1<Any?, Any?>
