/*
 * Converts a T into a V, given the ImageRequest in progress.
 */
package app.launcher;

public interface Transformer2<T, V> {

    public V transform(T t, ImageRequest request);
	
}
