/*
 * Formats an app entry as its label followed by spanY in parentheses, e.g. "Mail (3)".
 */
package app.launcher

val CountLabelFormatter = Transformer<Any, String> { target ->
    val item = target as AppPackageInfo
    "${item.label} (${item.spanY})"
}
