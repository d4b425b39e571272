package app.launcher;

/** A component that runs in a host and is stopped with it (ConnectivityChecker). */
public abstract class HostedComponent {
    public final ComponentHost host;

    protected HostedComponent(ComponentHost host) {
        this.host = host;
    }

    public void onStop() {
    }

    /** Throws unless the component has a host to run in. */
    protected final void ensureReady() {
        if (host == null) {
            throw new IllegalStateException("Not attached to a host");
        }
    }
}
