package app.launcher

import android.content.Context
import common.BuildFlags
import common.ContextUtils

/** Theme-dependent choices for views drawn over the home screen, and dimensions read from the resources. */
object DimenResolver {
    /**
     * Whether an overlay leaves out its gradient scrims: with light system bars (a light theme
     * where the platform supports light bars) they are skipped, as the home screen does.
     */
    @JvmStatic
    fun shouldSkipScrim(context: Context): Boolean =
        BuildFlags.lightStatusBarSupported && ContextUtils.isLightTheme(context)

    /** The dimension [res] in whole pixels. */
    @JvmStatic
    fun resolvePixels(context: Context, res: Int): Int = ContextUtils.dimenPx(context, res)

    /** The dimension [res] in pixels. */
    @JvmStatic
    fun resolveFloat(context: Context, res: Int): Float = ContextUtils.dimen(context, res)

    /** The dimension [resId] in pixels. */
    @JvmStatic
    fun resolve(context: Context, resId: Int): Float = context.resources.getDimension(resId)
}
