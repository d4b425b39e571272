/*
 * Singleton whose one method asks the provider held by AppContainer.settingsStore for a Settings
 * object and returns what its load() gives.
 */
package app.launcher;

import app.launcher.wURkcpRInyA642VDiF7O5NnXD;
import java.util.List;

public final class InstanceProvider2 implements wURkcpRInyA642VDiF7O5NnXD
{
	
	public static final InstanceProvider2 INSTANCE = new InstanceProvider2();

	@Override
	public final Object RUFhn871Yf1Lwly() {
		List<?> list = Constants2.ITEMS;
		return ((Settings)AppContainer.settingsStore.provider.get()).load();
}
}
