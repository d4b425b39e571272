/*
 * Reads an icon pack's XML, taken from a compiled xml resource or else from a raw asset, and turns
 * it into picker categories and a map from component to drawable name. loadIconPack collects
 * loadCategories, which parses the picker file on the IO dispatcher and emits Category values.
 * When that file opens but has no category or item, the drawable names from parseAppFilter are
 * used instead. parseAppFilter also gathers back, mask and upon images and a scale factor into an
 * IconFactory. openXml is the shared way to open both files, and parsing errors are logged rather
 * than thrown, except cancellation.
 */
package app.launcher

import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.ArrayMap
import android.util.Xml
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object IconLoader3 {

    private const val TAG_ICONBACK: String = "iconback"
    private const val TAG_ICONMASK: String = "iconmask"
    private const val TAG_ICONUPON: String = "iconupon"
    private const val TAG_SCALE: String = "scale"
    private const val TAG_ITEM: String = "item"
    private const val TAG_CATEGORY: String = "category"
    private const val ATTRIBUTE_COMPONENT: String = "component"
    private const val ATTRIBUTE_TITLE: String = "title"
    private const val ATTRIBUTE_DRAWABLE: String = "drawable"
    private const val ATTRIBUTE_FACTOR: String = "factor"
    private const val ATTRIBUTE_IMG: String = "img"
    private const val RESOURCE_NAME_APPFILTER: String = "appfilter"
    private const val RESOURCE_NAME_PICKER: String = "drawable"

    /**
     * A category tag closes the previous category, which is emitted only if it gathered items.
     * Items that come before the first category tag are dropped once a category starts. If the
     * picker file cannot be opened, nothing is emitted and there is no fallback.
     */
    fun loadCategories(packageContext: PackageResources, queryTrimmer: QueryTrimmer): Flow<Category> =
        flow {
            var currentCategory: Category? = null
            var currentItems = mutableListOf<IconItem>()
            try {
                val factory = openXml(packageContext, RESOURCE_NAME_PICKER) ?: return@flow
                while (factory.next() != XmlPullParser.END_DOCUMENT) {
                    if (factory.eventType != XmlPullParser.START_TAG) continue
                    when (factory.name) {
                        TAG_CATEGORY -> {
                            currentCategory?.let { if (it.items.isNotEmpty()) emit(it) }
                            val rawTitle = factory.getAttributeValue(null, ATTRIBUTE_TITLE)
                            currentItems = mutableListOf()
                            // The Category holds currentItems itself, so later item tags add to
                            // the category created last.
                            currentCategory = Category(resolveString(packageContext, rawTitle), currentItems)
                        }

                        TAG_ITEM -> {
                            val drawable = factory.getAttributeValue(null, ATTRIBUTE_DRAWABLE)
                            drawable?.let { currentItems.add(IconItem(queryTrimmer, drawable)) }
                        }
                    }
                }
                when {
                    // Example: category A with two items, then category B with none. A is emitted
                    // when B starts, and B is dropped here.
                    currentCategory != null -> if (currentCategory.items.isNotEmpty()) emit(currentCategory)

                    currentItems.isNotEmpty() -> emit(Category(null, currentItems))

                    else -> emit(Category(null, parseAppFilter(packageContext).labels.values.map { IconItem(queryTrimmer, it) }))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic handler below does not swallow the stop
                // of collection.
                throw e
            } catch (e: Exception) {
                ErrorReporter.logError(e)
            }
        }.flowOn(Dispatchers.IO)


    /**
     * A compiled xml resource with this name is tried first, with id 0 meaning none. Otherwise
     * assets/<name>.xml is read as UTF-8. Each listed failure gives null, so callers treat a
     * missing or unreadable file as empty.
     */
    fun openXml(packageContext: PackageResources, resourceName: String) =
        with(packageContext) {
            try {
                val iconId: Int = resources.getIdentifier(resourceName, "xml", packageName)
                if (iconId != 0) {
                    resources.getXml(iconId)
                } else {
                    XmlPullParserFactory.newInstance().newPullParser().apply {
                        setInput(resources.assets.open("$resourceName.xml"), Xml.Encoding.UTF_8.toString())
                    }
                }
            } catch (_: PackageManager.NameNotFoundException) {
                null
            } catch (e: FileNotFoundException) {
                ErrorReporter.logFileNotFound(
                    FileNotFoundException("File $resourceName could not be found for package $packageName")
                )
                null
            } catch (e: IOException) {
                ErrorReporter.logError(e)
                null
            } catch (e: XmlPullParserException) {
                ErrorReporter.logError(e)
                null
            }
        }

    fun resolveString(packageContext: PackageResources, text: String?): String? =
        packageContext.run {
            var actualText = text
            try {
                if (actualText != null && actualText.startsWith("@")) {
                    val reference = actualText.substring(1)
                    try {
                        val id: Int = reference.toInt()
                        actualText = resources.getString(id)
                    } catch (_: NumberFormatException) {
                        val elements: Array<String> =
                            reference.split('/').dropLastWhile { it.isEmpty() }.toTypedArray()
                        // A reference with no '/' fails this check, and the outer catch keeps the
                        // raw text.
                        check(elements.size >= 2)
                        actualText = resources.getString(resources.getIdentifier(elements[1], elements[0], packageName))
                    } catch (e: Resources.NotFoundException) {
                        val strings: Array<String> =
                            reference.split(*charArrayOf()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        check(strings.size >= 2)
                        actualText = resources.getString(resources.getIdentifier(strings[1], strings[0], packageName))
                    }
                }
            } catch (_: Exception) {
            }
            actualText
        }

    /**
     * If the file cannot be opened, the result has an empty map and a factory with scale 1 and no
     * images.
     */
    fun parseAppFilter(packageContext: PackageResources): IconPackProvider {
        val parser = openXml(packageContext, RESOURCE_NAME_APPFILTER)
        var scaleFactor = 1F
        val backImages: MutableList<String> = ArrayList()
        var maskImage: String? = null
        var uponImage: String? = null
        val iconPack = ArrayMap<String, String>(512)
        try {
            while (parser != null && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name ?: continue) {
                    TAG_SCALE -> {
                        scaleFactor = try {
                            // The factor attribute is used when present, otherwise the first
                            // attribute. A value that is not a number gives 1.
                            if (parser.attributeCount > 0) (parser.getAttributeValue(null, ATTRIBUTE_FACTOR) ?: parser.getAttributeValue(0)).toFloat()
                            else 1F
                        } catch (_: NumberFormatException) {
                            1F
                        }
                    }


                    TAG_ITEM -> {
                        // Items without a component or a drawable are skipped. A repeated
                        // component overwrites the earlier drawable.
                        val component: String = parser.getAttributeValue(null, ATTRIBUTE_COMPONENT) ?: continue
                        val drawable: String? = parser.getAttributeValue(null, ATTRIBUTE_DRAWABLE)
                        if (drawable.isNullOrEmpty()) continue

                        // Only names that start with a lowercase letter, or with '_' followed by
                        // more characters, are kept. For example, "_x" is kept, while "_" and
                        // "Icon" are skipped.
                        val c: Char = drawable.first()
                        (if (c in 'a'..'z')
                            iconPack
                        else if (c == '_' && drawable.length > 1) {
                            iconPack
                        } else
                            continue).put(component, drawable)
                    }

                    // Every attribute value of every iconback tag is added, so back images build
                    // up across tags.
                    TAG_ICONBACK -> for (j in 0 until parser.attributeCount) {
                        backImages.add(parser.getAttributeValue(j))
                    }

                    // The img attribute is preferred over the first attribute, and a later
                    // iconmask tag replaces an earlier one.
                    TAG_ICONMASK -> maskImage =
                        if (parser.attributeCount > 0) parser.getAttributeValue(null, ATTRIBUTE_IMG) ?: parser.getAttributeValue(0)
                        else null

                    TAG_ICONUPON -> uponImage =
                        if (parser.attributeCount > 0) parser.getAttributeValue(null, ATTRIBUTE_IMG) ?: parser.getAttributeValue(0)
                        else null
                }
            }
        } catch (_: XmlPullParserException) {
        } catch (e: Exception) {
            ErrorReporter.logError(e)
        }

        val iconFactory = app.launcher.IconFactory(backImages, uponImage, maskImage, scaleFactor)
        return IconPackProvider(iconPack, packageContext, iconFactory)
    }

    /**
     * Suspends until the whole category flow has been collected into a list.
     */
    suspend fun loadIconPack(packageContext: PackageResources, queryTrimmer: QueryTrimmer): PackInfo =
        PackInfo(
            resources = packageContext,
            categories = loadCategories(packageContext, queryTrimmer).toList(),
        )
}
