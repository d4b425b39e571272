package app.launcher

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import java.util.Random

/** A drawable as a bitmap, as the colour extraction reads it. */
object DrawableConverter {
    @JvmStatic
    fun convert(drawable: Drawable): Bitmap = drawable.toBitmap()
}

/** Squared distances for KMeansHelper: the sum plus the square of the difference. */
object DistanceMath {
    @JvmStatic
    fun accumulate(first: Float, second: Float, difference: Float, sum: Float): Float = sum + difference * difference
}

/** The main colour of an image: the centroid of the largest of k-means clusters (KMeansHelper) of its pixels. */
object ColorExtractor {
    private const val CLUSTERS = 3
    private const val ROUNDS = 8

    @JvmStatic
    fun extractColor(bitmap: Bitmap): Int {
        val step = maxOf(1, bitmap.width * bitmap.height / 1024)
        val points = ArrayList<FloatArray>()
        var i = 0
        while (i < bitmap.width * bitmap.height) {
            val c = bitmap.getPixel(i % bitmap.width, i / bitmap.width)
            points += floatArrayOf(Color.red(c).toFloat(), Color.green(c).toFloat(), Color.blue(c).toFloat())
            i += step
        }
        val helper = KMeansHelper(Random(0))
        val means = List(CLUSTERS) { KMeansHelper.Mean(3).apply { centroid = points[helper.random.nextInt(points.size)].copyOf() } }
        repeat(ROUNDS) {
            means.forEach { it.points.clear() }
            points.forEach { p -> means.minBy { KMeansHelper.distance(p, it.centroid) }.points += p }
            means.filter { it.points.isNotEmpty() }.forEach { m ->
                m.centroid = FloatArray(3) { d -> m.points.map { it[d] }.average().toFloat() }
            }
        }
        val main = means.maxBy { it.points.size }.centroid
        return Color.rgb(main[0].toInt(), main[1].toInt(), main[2].toInt())
    }
}

/** The text colour (black or white) that reads best on [background]; [calculate] sets [result]. */
class ContrastColor(private val background: Int) {
    var result: Int = Color.BLACK

    fun calculate() {
        result = if (ColorUtils.calculateContrast(Color.WHITE, background or -0x1000000) >=
            ColorUtils.calculateContrast(Color.BLACK, background or -0x1000000)) Color.WHITE else Color.BLACK
    }
}
