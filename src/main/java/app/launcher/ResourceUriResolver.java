package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceUriResolver implements Transformer2 {
    @Override
    public final Object transform(Object obj, ImageRequest request) {
        Context context = request.context;
        int resId = ((Number) obj).intValue();
        try {
            // getResourceEntryName throws NotFoundException for an unknown id. That exception is
            // caught below, so both a missing and a null entry name give null.
            if (context.getResources().getResourceEntryName(resId) != null) {
                return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            }
            return null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
