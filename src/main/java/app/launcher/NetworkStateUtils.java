/*
 * Builds a NetworkState snapshot from the active network: whether it is connected, whether it is
 * validated, whether it is metered, and whether it is not roaming.
 */
package app.launcher;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkStateUtils {
    public static final int ID;

    public static final NetworkState getState(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as not connected.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean validated = false;

        // Validation is read only on API 23 and above; on older versions it stays false.
        if (Build.VERSION.SDK_INT >= 23) {

            try {

                NetworkCapabilities networkCapabilitiesFor = CapabilitiesCompat.getCapabilities(connectivityManager, ActiveNetworkCompat.getActiveNetwork(connectivityManager));
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                boolean hasValidated = networkCapabilitiesFor == null ? false : CapabilitiesCompat.hasCapability(networkCapabilitiesFor, 16);
                validated = hasValidated;
            }

            catch (SecurityException error) {
                // A SecurityException is swallowed, so validated stays false and the state is
                // still returned.
                LogHelper.get().getClass();
            }
        }

        // The last argument is true only when network info exists and it is not roaming; with no
        // active network it is false.
        return new NetworkState(connected, validated, ConnectivityCompat.isActiveNetworkMetered(connectivityManager), activeNetworkInfo == null ? false : (activeNetworkInfo.isRoaming() == false));
    }

    static {
        ID = 0;
        LogHelper.tag("NetworkStateTracker");
    }
}
