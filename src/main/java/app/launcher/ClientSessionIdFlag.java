/*
 * Reports whether client session IDs are enabled by reading a config flag each time isEnabled is
 * called; reset has nothing to clear.
 */
package app.launcher;

public final class ClientSessionIdFlag implements SessionIdFlags {
    public static final ConfigFlag ENABLE_CLIENT_SESSION_ID = (new ConfigFlagFactory(ConfigUris.contentUri(), true, true)).createFlag("measurement.sessionid.enable_client_session_id", true);

    @Override
    public final boolean isEnabled() {
        // The cast unboxes the flag value, so a null value would throw NullPointerException.
        return (boolean) (ENABLE_CLIENT_SESSION_ID.get());
    }

    @Override
    public final void reset() {
    }
}
