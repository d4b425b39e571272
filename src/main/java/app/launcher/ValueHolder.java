/*
 * Generic holder that adds nothing to HolderBase except the value label annotation.
 */
package app.launcher;

@Label(name = "value")
public final class ValueHolder<T> extends HolderBase<T> {
}
