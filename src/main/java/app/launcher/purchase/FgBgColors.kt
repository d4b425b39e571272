package app.launcher.purchase

/** app.launcher.FgBgColors under the parameter names that PurchaseProScreen builds it by. */
object FgBgColors {
    operator fun invoke(foregroundColor: Int, backgroundColor: Int) = app.launcher.FgBgColors(foregroundColor, backgroundColor)
}
