/*
 * Groups stateless helpers for the launcher: locale-aware casing and character comparison, strict
 * decimal parsing into unsigned integers, guarded content-provider queries, HTTP GET connections
 * and emitting a collection to a collector. The object is also a provider of single-thread
 * executors and a parser that turns JSON values into scaled PointF points. Both unsigned parsers
 * call checkRadix first and then apply a two-step overflow limit.
 */
package app.launcher

import android.content.ContentResolver
import android.database.sqlite.SQLiteException
import android.graphics.PointF
import android.net.Uri

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppUtils : Provider<ExecutorService>, ValueParser<PointF> {
    @JvmField
    val NONE = Symbol("NONE")

    @JvmField
    val PENDING = Symbol("PENDING")

    @JvmStatic
    fun capitalizeChar(char: Char, locale: Locale): String {
        // Upper-casing happens in the given locale first because some characters expand to several
        // chars: ß gives "SS", which is returned as "Ss".
        val uppercase = char.toString().uppercase(locale)

        return if (uppercase.length > 1)
            // U+0149 keeps its full uppercase form
            if (char != 'ŉ')
                uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
            else uppercase
        else {
            // If the locale adds nothing over the root mapping, title case is used, so the digraph
            // ǆ becomes ǅ rather than Ǆ. A locale-specific result, such as Turkish İ for i, is
            // kept as is.
            if (uppercase == char.toString().uppercase(Locale.ROOT))
                Character.toTitleCase(char).toString()
            else uppercase
        }
    }

    // decimal only; null on an empty string, a non-digit or overflow
    @JvmStatic
    fun parseUnsignedLong(s: String): ULong? {
        checkRadix(10)
        val length = s.length
        if (length == 0) return null
        val first = s[0]
        val start: Int
        // Any first char below '0' must be a lone leading '+'. So "+42" gives 42, while "+", "-5"
        // and " 7" give null.
        if (first < '0') {
            if (length == 1 || first != '+') return null
            start = 1
        } else {
            start = 0
        }
        val radix = 10uL
        var result = 0uL
        var limit = 512409557603043100uL
        for (i in start until length) {
            // Character.digit accepts any Unicode decimal digit, not only ASCII 0 to 9.
            val digit = Character.digit(s[i].code, 10)
            if (digit < 0) return null
            // The limit starts at a lower fixed value. The first time result passes it, the limit
            // is raised once to ULong.MAX_VALUE / 10. Passing the raised limit means the next
            // multiply would overflow.
            if (result > limit) {
                if (limit != 512409557603043100uL) return null
                limit = ULong.MAX_VALUE / radix
                if (result > limit) return null
            }
            val scaled = result * radix
            result = scaled + digit.toUInt()
            // This catches wraparound on the add. For "18446744073709551616", result before the
            // last digit is 1844674407370955161 and scaled is 18446744073709551610. Adding 6 wraps
            // to 0, which is below scaled, so the method returns null.
            if (result < scaled) return null
        }
        return result
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
        // The parsers pass 10, so this never throws for them.
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
    }

    @JvmStatic
    fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean =
        if (c1 == c2) {
            true
        } else if (!ignoreCase) {
            false
        } else {
            val upper1 = c1.uppercaseChar()
            val upper2 = c2.uppercaseChar()

            // Comparing only the uppercase forms misses pairs whose uppercase forms differ but
            // share a lowercase form, so both folds are tried.
            upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
        }

    @JvmStatic
    suspend fun <T> emitCollection(
        collector: ResultCollector<Snapshot<Collection<T>>>,
        items: Collection<T>
    ): Collection<T> {
        // The collector receives the same collection wrapped in a Snapshot. The caller gets it
        // back once emit returns.
        collector.emit(Snapshot(items))
        return items
    }

    @JvmStatic
    fun queryContent(
        resolver: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        sortOrder: String?,
        handler: CursorHandler
    ) {
        // Only SecurityException and SQLiteException are reported and turned into a null cursor;
        // any other exception from query propagates.
        val cursor = try {
            resolver.query(uri, projection, selection, null, sortOrder)
        } catch (e: SecurityException) {
            ErrorReporter.report(e)
            null
        } catch (e: SQLiteException) {
            ErrorReporter.report(e)
            null
        }
        // The handler runs only for a non-null cursor, and use closes the cursor afterwards even
        // if the handler throws.
        cursor?.use { handler.handle(it) }
    }

    // decimal only; null on an empty string, a non-digit or overflow
    @JvmStatic
    fun parseUnsignedInt(s: String): UInt? {
        // The steps match parseUnsignedLong but work on UInt. "4294967295" passes, while
        // "4294967296" wraps on the last add and returns null.
        checkRadix(10)
        val length = s.length
        if (length == 0) return null
        var result = 0u
        val first = s[0]
        val start: Int
        if (first < '0') {
            start = 1
            if (length == 1 || first != '+') return null
        } else {
            start = 0
        }
        var limit = 119304647u
        for (i in start until length) {
            val digit = Character.digit(s[i].code, 10)
            if (digit < 0) return null
            if (result > limit) {
                if (limit != 119304647u) return null
                limit = UInt.MAX_VALUE / 10u
                if (result > limit) return null
            }
            val scaled = result * 10u
            result = scaled + digit.toUInt()
            if (result < scaled) return null
        }
        return result
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openGetConnection(url: String): HttpResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // connect() opens the link immediately, so a failure surfaces here as an IOException
        // rather than on the first read.
        connection.connect()
        return HttpResponse(connection)
    }

    override fun parse(reader: JsonReader, scale: Float): PointF {
        // Tokens 1 and 3 are handled by JsonUtils.jsonToPoint, and any token other than 1, 3 or 7
        // throws. Token 7 is read here as two doubles, each multiplied by scale, so 3 and 4 with
        // scale 2 give (6, 8).
        val token = reader.peek()
        val point: PointF
        if (token == 1) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else if (token == 3) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException(
                    "Cannot convert json to point. Next token is " + JsonTokens.describe(token)
                )
            }
            point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            // Values after the first two are skipped.
            while (reader.hasNext()) {
                reader.skipValue()
            }
        }
        return point
    }

    override fun get(): ExecutorService {
        // Each call builds a new single-thread executor on WorkerThreadFactory. Nothing is cached,
        // so the caller owns its shutdown.
        val service = Executors.newSingleThreadExecutor(WorkerThreadFactory)
        Preconditions.checkNotNull(service)
        return service
    }

    /**
     * This also counts Unicode space characters that Character.isWhitespace excludes, such as the
     * no-break space U+00A0.
     */
    @JvmStatic
    fun isWhitespace(c: Char): Boolean =
        Character.isWhitespace(c) || Character.isSpaceChar(c)
}
