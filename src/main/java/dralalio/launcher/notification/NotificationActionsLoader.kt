/*
 * Builds copies of notification entries that carry up to two suggested actions taken from each
 * entry's text by the AndroidX text classifier. load walks the entries once. It sets each entry's
 * sentFlag and skips entries whose flag was already set. For the rest it finds links in the text,
 * keeps high-confidence spans of distinct entity types, classifies each span, and wraps its first
 * action as an ActionItem. Only entries that gained at least one action come back, as new entries
 * whose flag is also set.
 */
package dralalio.launcher.notification

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.util.Preconditions
import androidx.textclassifier.TextClassification
import androidx.textclassifier.TextClassificationManager
import androidx.textclassifier.TextLinks
import app.launcher.ActionItem
import app.launcher.NotificationEntry
import app.launcher.SpanComparator

class NotificationActionsLoader(private val entries: ArrayList<NotificationEntry>) {

    /**
     * Returns an empty list when entries is empty, when every entry was already flagged, or when
     * no entry yields an action.
     */
    suspend fun load(): ArrayList<NotificationEntry> {
        val list = ArrayList<NotificationEntry>()
        for (entry in entries) {
            val renderData = entry.renderData
            // entries that were already handled are left out
            if (renderData.sentFlag.getAndSet(true)) continue

            // load text classification actions
            var text: CharSequence = renderData.text
            // The notification's post time becomes the classifier's reference time, so relative
            // dates in the text resolve against it.
            val time = entry.androidNotification.`when`
            val context = entry.context
            val actions: List<ActionItem> = if (text.isEmpty()) {
                emptyList()
            } else {
                val textClassifier = TextClassificationManager.of(context).textClassifier
                // The text is cut to its first 100000 characters. All span offsets below refer to
                // this cut text.
                if (text.length > 100000) {
                    text = text.subSequence(0, 100000)
                }
                val annotateRequest = TextLinks.Request.Builder(text).build()
                // A failure in link generation counts as no links instead of aborting the whole
                // batch.
                val analysis = try {
                    textClassifier.generateLinks(annotateRequest)
                } catch (e: Exception) {
                    null
                }
                if (analysis == null || analysis.links.isEmpty()) {
                    emptyList()
                } else {
                    // collect at most two actions, one per entity type
                    val actionItems = ArrayList<ActionItem>(2)
                    val usedTypes = ArrayList<String>(2)
                    // Spans are visited in SpanComparator order, and that order decides which
                    // spans win when more than two qualify.
                    for (span in analysis.links.sortedWith(SpanComparator())) {
                        if (span.entityCount == 0) continue
                        val type = span.getEntity(0)
                        if (type == "") continue

                        // Only a span's first entity counts. Its score must be strictly above 0.9,
                        // so a score of exactly 0.9 is rejected.
                        val confidence = span.getConfidenceScore(type)
                        if (confidence <= 0.9) continue
                        // A type that is already used is skipped, so two phone numbers give a
                        // single action.
                        if (usedTypes.contains(type)) continue

                        var actionSpanText: CharSequence = text.subSequence(span.start, span.end)
                        val actionSpanLength = span.end - span.start
                        Preconditions.checkArgument(actionSpanText != null)
                        Preconditions.checkArgument(actionSpanLength <= actionSpanText.length)
                        Preconditions.checkArgument(actionSpanLength > 0)
                        // lowercase the scheme of the span if that keeps its length
                        annotation@
                        do {
                            val uri = try { // check scheme
                                Uri.parse(actionSpanText.subSequence(0, actionSpanLength).toString())
                            } catch (e: Exception) {
                                break@annotation
                            }
                            val httpsMatch: String = try { // attempt to replace scheme with a lowercase variant
                                val scheme = uri.scheme?.lowercase()
                                // URIs that are already lowercase or have no scheme leave the span
                                // unchanged.
                                if (scheme == null || uri.scheme == scheme) {
                                    break@annotation
                                }
                                uri.buildUpon().scheme(scheme).build().toString()
                            } catch (e: Exception) {
                                break@annotation
                            }
                            // A rebuilt string of a different length would not match the span
                            // offsets, so it is discarded.
                            if (httpsMatch.length != actionSpanLength) {
                                break@annotation
                            }
                            try { // modify text selection
                                val text2 = SpannableStringBuilder(actionSpanText).run {
                                    replace(0, actionSpanLength, httpsMatch)
                                }
                                actionSpanText = SpannableString(text2)
                            } catch (e: Exception) {
                                break@annotation
                            }
                        } while (false)

                        // The span text is classified on its own, from offset 0 to its length.
                        val smartRequest = TextClassification.Request.Builder(actionSpanText, 0, actionSpanLength)
                            .setReferenceTime(time)
                            .build()
                        // Only the first suggested action is kept. A span with none is skipped and
                        // does not use up its entity type.
                        val actionItem = textClassifier.classifyText(smartRequest).actions.firstOrNull()
                        if (actionItem == null) continue
                        // An icon whose loading throws a NullPointerException, or a BitmapDrawable
                        // with no bitmap, is stored as null.
                        var icon: Drawable? = try {
                            actionItem.icon.loadDrawable(context)
                        } catch (e: NullPointerException) {
                            null
                        }
                        if (icon == null || (icon is BitmapDrawable && icon.bitmap == null)) {
                            icon = null
                        }

                        actionItems.add(
                            ActionItem(
                                null,
                                actionItem.title,
                                icon,
                                actionItem.actionIntent
                            )
                        )
                        // The type is recorded only once an action was added, and the loop stops
                        // after two actions.
                        usedTypes.add(type)
                        if (actionItems.size >= 2) break
                    }
                    actionItems
                }
            }

            // Entries without actions are dropped, but their flag stays set, so a later load skips
            // them as well.
            if (actions.isNotEmpty()) {
                val updated = NotificationEntry(entry, actions = actions)
                // The copy's flag is set too, so passing the copy to another loader skips it.
                updated.renderData.sentFlag.getAndSet(true)
                list.add(updated)
            }
        }
        return list
    }
}
