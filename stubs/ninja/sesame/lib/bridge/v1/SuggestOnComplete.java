// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

/** Receives the results of an asynchronous search. */
public interface SuggestOnComplete {
    void onComplete(SearchResults results);
}
