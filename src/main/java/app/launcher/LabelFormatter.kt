package app.launcher

import java.text.Normalizer
import java.util.Locale

/** Turns a label into the key it is sorted and searched by. */
class LabelFormatter {
    /** Strips accents and surrounding blanks; with [ignoreCase] the key is also lower-cased. */
    fun format(label: String, ignoreCase: Boolean): String {
        val stripped = Normalizer.normalize(label, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").trim()
        return if (ignoreCase) stripped.lowercase(Locale.ROOT) else stripped
    }
}
