/*
 * Each call builds a new header item that wraps a SuggestionItem. The item has a transparent
 * ColorDrawable as its icon and the suggestions header string as its title. Mask 28 (16 + 8 + 4)
 * makes the constructor use its defaults for the timestamp, fallback icon and view type.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.R;

public final class SearchSuggestionsProvider extends Lambda implements Function0 {
    public final SearchPage host;

    public SearchSuggestionsProvider(SearchPage host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new HeaderItem(new SuggestionItem(
                new ColorDrawable(0),
                this.host.context.getString(R.string.keyword_search_suggestions_header),
                0L,
                null,
                0,
                28));
    }
}
