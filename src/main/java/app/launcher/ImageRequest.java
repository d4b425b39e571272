package app.launcher;

import android.content.Context;

/**
 * The request that Transformer2 passes alongside a value (ResourceUriResolver reads its context).
 * Files that mean Coil's request import coil.request.ImageRequest by name.
 */
public final class ImageRequest {
    public final Context context;

    public ImageRequest(Context context) {
        this.context = context;
    }
}
