package app.launcher

import android.content.Context

/**
 * The string [formatRes] formatted with the strings [argRes] as its arguments, e.g.
 * concatenation_colon with two string ids gives "first: second".
 */
fun Context.joinResourceStrings(formatRes: Int, vararg argRes: Int): String =
    getString(formatRes, *Array<Any>(argRes.size) { getString(argRes[it]) })
