/*
 * Reports whether an active network is connected, using the Android connectivity service obtained
 * through the host's context.
 */
package app.launcher;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker extends HostedComponent {

    public ConnectivityChecker(ComponentHost host) {
        super(host);
    }

    @Override
    public final void onStop() {
    }

    public final boolean isAvailable() {
        ensureReady();
        // The host is cast to ClientHolder to reach its context.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ClientHolder) this.host).context.getSystemService("connectivity");
        boolean z = false;
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            // A SecurityException (for example, when the network-state permission is not granted)
            // or a missing service counts as no network, so the result is false rather than an
            // exception.
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
                activeNetworkInfo = null;
            }
        } else {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            z = true;
        }
        return z;
    }
}
