/*
 * Client type that passes its context and request straight to BaseApiClient.
 */
package app.launcher;

public final class LocationRequestClient extends BaseApiClient {
    public LocationRequestClient(ClientContext context, ClientRequest request) {
        super(context, request);
    }
}
