// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

import java.util.Collections;
import java.util.List;

/** The answer to one search: the query term, its iteration number and the shortcuts found. */
public final class SearchResults {
    public final String queryTerm;
    public final int iter;
    public final List<SesameShortcut> results;

    public SearchResults(String queryTerm, int iter, List<SesameShortcut> results) {
        this.queryTerm = queryTerm;
        this.iter = iter;
        this.results = Collections.unmodifiableList(results);
    }
}
