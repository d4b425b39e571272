/*
 * Singleton supplier that returns the current settings' count from Registry, narrowed to int.
 */
package app.launcher;

import java.util.List;

public final class
ItemCountProvider
	implements Supplier {

	public static final ItemCountProvider INSTANCE =
		new ItemCountProvider();

	@Override
	public final Object
	get() {
		List items = Constants2.items;
		return (int)Registry.settings.current().count();
	}
}
