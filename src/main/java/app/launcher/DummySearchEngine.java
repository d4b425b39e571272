/*
 * A placeholder entry for web suggestions: it stands for the option that turns web search
 * suggestions off. It supplies that option's label, icon and color, and it refuses every request
 * for suggestions.
 */
package app.launcher;

import dralalio.launcher.R;

import java.util.List;

public final class DummySearchEngine extends WebSuggestionTemplate {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public DummySearchEngine() {
        // The label, icon and color resources describe the "disable suggestions" choice. The -1
        // and the two string arguments go to the base template unchanged.
        super(-1,
                R.string.disable_web_search_suggestions_option,
                R.drawable.ic_block_white_24dp,
                R.color.grey_600,
                "", "");
    }

    @Override // app.launcher.WebSuggestionTemplate
    public final Object getSuggestions(String query, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        // The call fails at once rather than suspending or returning a list, so callers must check
        // for this entry before asking for suggestions.
        throw new UnsupportedOperationException("Can not get suggestions from dummy search engine.");
    }
}
