/*
 * Returns SingletonModule.instance on each get() and throws NullPointerException while that
 * instance is null. Holder keeps one shared provider.
 */
package app.launcher;

public final class SingletonProvider implements ValueProvider {

	@Override
	public final Object get() {

		final ModuleValue singleton = SingletonModule.instance;

		if (singleton != null) {
			return singleton;
		}

		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}

	public static final class Holder {

		public static final SingletonProvider instance = new SingletonProvider();

	}
}
