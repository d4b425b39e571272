/*
 * Singleton MediaProvider whose get returns the version code from the current settings snapshot,
 * cast to int and boxed.
 */
package app.launcher;

import java.util.List;

public final class VersionCodeProvider implements MediaProvider {
    public static final VersionCodeProvider INSTANCE = new VersionCodeProvider();

    @Override
    public final Object get() {
        List list = ConfigDefaults.entries;
        return (int) Constants2.settings.getSnapshot().versionCode();
    }
}
