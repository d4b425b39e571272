package app.launcher;

import android.content.Context;
import java.util.Collections;

/** The host of a client's components: its context and the client's state (ConnectivityChecker, ValueUpdateTask). */
public final class ClientHolder implements ComponentHost {
    public final Context context;
    private final ClientState state = new ClientState(Collections.emptyList());

    public ClientHolder(Context context) {
        this.context = context;
    }

    public ClientState getState() {
        return state;
    }
}
