// Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves, with no
// Sesame app installed: only the members the project calls. Sesame always reads as not connected, with no
// search results and no shortcuts.
package ninja.sesame.lib.bridge.v1;

/** Told whether the connection to the Sesame app is up. */
public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
