/*
 * Empty final class with no declared members and no state.
 */
package app.launcher;

public final class EmptyMarker5 {

}
