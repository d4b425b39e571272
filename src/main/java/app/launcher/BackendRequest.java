/*
 * Holds a batch of backend events and an opaque byte payload, with equality, hashing and a string
 * form that are all based on both. equals accepts any BaseBackendRequest: events are compared with
 * equals and extras by content.
 */
package app.launcher;

import java.util.Arrays;

public final class BackendRequest extends BaseBackendRequest {
    public final Iterable<BackendEvent> events;
    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseBackendRequest) {
            BaseBackendRequest other = (BaseBackendRequest) o;
            boolean equals = this.events.equals(other.getEvents());
            if (equals) {
                // For this same class the field is read directly; other subclasses go through
                // getExtras. Arrays.equals counts two null arrays as equal.
                byte[] otherExtras = other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getExtras();
                if (Arrays.equals(this.extras, otherExtras)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the events hash with 1000003 before XOR with the content hash of extras, so
        // requests with equal events and equal payload bytes hash alike.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }

    // Not meant to be called; always fails.
    public BackendRequest() {
        throw null;
    }

    @Override // app.launcher.BaseBackendRequest
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override // app.launcher.BaseBackendRequest
    public final Iterable<BackendEvent> getEvents() {
        return this.events;
    }
}
