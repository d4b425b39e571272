/*
 * Immutable value object bundling what a send needs: a transport context, transport name, event,
 * event transformer and encoding. Equality and hashing cover all five fields, and equals accepts
 * any AbstractSendRequest, reading the other side through its getters, so requests of different
 * subclasses compare equal when their fields match.
 */
package app.launcher;

public final class SendRequest extends AbstractSendRequest {
    public final TransportContext transportContext;
    public final EventTransformer transformer;

    @Override
    public final boolean equals(Object other) {
        // No field is null-checked; equals and hashCode dereference all five, so each must be
        // non-null.
        if (other == this) {
            return true;
        } else {
            // A null argument fails this instanceof test and yields false.
            if (other instanceof AbstractSendRequest) {
                AbstractSendRequest request = (AbstractSendRequest) other;
                return this.transportContext.equals(request.getTransportContext())
                        && this.transportName.equals(request.getTransportName())
                        && this.event.equals(request.getEvent())
                        && this.transformer.equals(request.getTransformer())
                        && this.encoding.equals(request.getEncoding());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
        // wrapping; a context hash of 5 makes the first step 1000003 ^ 5 = 1000006.
        int seed = 1;
        int result = (seed * 1000003) ^ this.transportContext.hashCode();
        result = (result * 1000003) ^ this.transportName.hashCode();
        result = (result * 1000003) ^ this.event.hashCode();
        result = (result * 1000003) ^ this.transformer.hashCode();
        result = result * 1000003 ^ this.encoding.hashCode();
        return result;
    }

    @Override
    public final EventTransformer getTransformer() {
        return this.transformer;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }

    /**
     * Arguments are stored as given, with no copying or validation.
     */
    public SendRequest(TransportContext transportContext, String transportName, TransportEvent event, EventTransformer transformer, Encoding encoding) {
         this.transportContext = transportContext;
         this.transportName = transportName;
         this.event = event;
         this.transformer = transformer;
         this.encoding = encoding;
    }

    @Override
    public final TransportEvent<?> getEvent() {
        return this.event;
    }

    @Override
    public final Encoding getEncoding() {
        return this.encoding;
    }

    @Override
    public final String getTransportName() {
        return this.transportName;
    }

    public final String transportName;
    public final TransportEvent<?> event;

    public final Encoding encoding;
}
