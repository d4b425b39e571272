/*
 * Holds a single eagerly created instance of this BaseSingleton subclass.
 */
package app.launcher;

public final class SharedInstance extends BaseSingleton {
	public static final SharedInstance INSTANCE;

	static {
		INSTANCE = new SharedInstance();
	}
}
