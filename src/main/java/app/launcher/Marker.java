/*
 * Interface with no methods; implementing it adds only a type.
 */
package app.launcher;

public interface Marker {
}
