package app.launcher

import android.content.Context

/** The string resource [formatText] with [args] in its %1$s, %2$s, ... placeholders. */
fun format(context: Context, formatText: Int, vararg args: CharSequence): CharSequence =
    context.getString(formatText, *args)
