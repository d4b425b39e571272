/*
 * Work constraint controller for work specs whose required network type is 5. matches returns true
 * when the network status is not connected. On API 26 and later it also returns true when the
 * network is connected but not metered. For example, on API 30 a connected metered network gives
 * false and a connected unmetered one gives true.
 */
package app.launcher;

import android.os.Build;

public final class NetworkMeteredController extends WorkConstraintController {

    static {
        // Builds the log tag once when the class loads; the result is not kept.
        LogTag.tagFor("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean matches(Object obj) {
        NetworkStatus state = (NetworkStatus) obj;
        boolean isMetered = state.connected;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            LogTag.get().getClass();
            // Below API 26 only the connected flag is checked; the metered flag is ignored.
            if (!isMetered) {
                return true;
            }
        } else if (!isMetered || !state.metered) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean matchesNetworkType(WorkSpecEntry networkInfo) {
        WorkSpecEntry info = networkInfo;
        // Only specs whose required network type is 5 are handled by this controller.
        if (info.constraints.requiredNetworkType == 5) return true;
        return false;
    }

    public NetworkMeteredController(CachedDataSource tracker) {
        super(tracker);
    }
}
