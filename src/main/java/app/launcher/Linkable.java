/*
 * Something that can be linked to another Linkable target.
 */
package app.launcher;

public interface Linkable {
    void link(Linkable target);
}
