/*
 * Generic interface extending Source.Base that maps a Source to S and accepts an object.
 */
package app.launcher;

public interface ResultMapper<S> extends Source.Base {
	S map(Source receiver);

	void accept(Object receiver);
}
